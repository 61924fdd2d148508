/* Stand-in for Butter Knife 8.x's butterknife.internal.Utils: the view look-ups the committed X_ViewBinding classes call. */
package butterknife.internal;

import android.content.res.Resources;
import android.view.View;

public final class Utils {
    private Utils() {
    }

    public static View findRequiredView(View source, int id, String who) {
        View view = source.findViewById(id);
        if (view == null) {
            // Butter Knife throws IllegalStateException here too, but with a longer message that
            // suggests @Nullable for an optional view.
            throw new IllegalStateException(who + ": no view " + name(source, id));
        }
        return view;
    }

    public static <T> T findRequiredViewAsType(View source, int id, String who, Class<T> cls) {
        return castView(findRequiredView(source, id, who), id, who, cls);
    }

    public static <T> T castView(View view, int id, String who, Class<T> cls) {
        if (!cls.isInstance(view)) {
            throw new IllegalStateException(who + ": view " + name(view, id) + " is a " + view.getClass().getName()
                    + ", not a " + cls.getName());
        }
        return cls.cast(view);
    }

    private static String name(View view, int id) {
        try {
            return view.getResources().getResourceEntryName(id);
        } catch (Resources.NotFoundException e) {
            return String.valueOf(id);
        }
    }
}
