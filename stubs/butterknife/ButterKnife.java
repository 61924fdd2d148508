/*
 * Stand-in for Butter Knife's ButterKnife class, serving both generations in the tree at once:
 * 7.x (committed X$$ViewBinder classes, Finder, ViewBinder, unbind(Object)) and 8.x (committed
 * X_ViewBinding classes, bind returning an Unbinder). bind looks, from the target's class up
 * through its superclasses, for the first class that has an X_ViewBinding (built with
 * (target, source view), else (target)) or an X$$ViewBinder; with neither it binds nothing.
 */
package butterknife;

import android.app.Activity;
import android.view.View;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.HashMap;
import java.util.Map;

public final class ButterKnife {
    private ButterKnife() {
    }

    /** 7.x: where a $$ViewBinder looks up its views. */
    public enum Finder {
        VIEW {
            @Override
            View findView(Object source, int id) {
                return ((View) source).findViewById(id);
            }
        },
        /**
         * Butter Knife 7.x's Finder also has a DIALOG constant for binding from a Dialog; this
         * stub defines only VIEW and ACTIVITY.
         */
        ACTIVITY {
            @Override
            View findView(Object source, int id) {
                return ((Activity) source).findViewById(id);
            }
        };

        abstract View findView(Object source, int id);

        public View findRequiredView(Object source, int id, String who) {
            View view = findView(source, id);
            if (view == null) {
                throw new IllegalStateException(who + ": no view with id " + id);
            }
            return view;
        }

        @SuppressWarnings("unchecked")
        public <T> T castView(View view, int id, String who) {
            return (T) view;
        }
    }

    /** 7.x: the committed X$$ViewBinder classes implement this. */
    public interface ViewBinder<T> {
        void bind(Finder finder, T target, Object source);

        void unbind(T target);
    }

    /** Per target class: the class that binds it (an X_ViewBinding or X$$ViewBinder), or null. */
    private static final Map<Class<?>, Class<?>> BINDERS = new HashMap<>();

    /**
     * Butter Knife also has bind overloads for a View, for a Dialog, and for a target with an
     * Activity or Dialog source; this stub offers only bind(Activity) and bind(Object, View).
     */
    public static Unbinder bind(Activity target) {
        return bind(target, target.getWindow().getDecorView(), Finder.ACTIVITY, target);
    }

    public static Unbinder bind(Object target, View source) {
        return bind(target, source, Finder.VIEW, source);
    }

    /** 7.x: undoes what bind did for the target's $$ViewBinder. */
    @SuppressWarnings("unchecked")
    public static void unbind(Object target) {
        Class<?> binder = binderFor(target.getClass());
        if (binder != null && ViewBinder.class.isAssignableFrom(binder)) {
            ((ViewBinder<Object>) newInstance(binder)).unbind(target);
        }
    }

    @SuppressWarnings("unchecked")
    private static Unbinder bind(final Object target, View root, Finder finder, Object source) {
        Class<?> binder = binderFor(target.getClass());
        if (binder == null) {
            return Unbinder.EMPTY;
        }
        if (ViewBinder.class.isAssignableFrom(binder)) {
            final ViewBinder<Object> viewBinder = (ViewBinder<Object>) newInstance(binder);
            viewBinder.bind(finder, target, source);
            return new Unbinder() {
                @Override
                public void unbind() {
                    viewBinder.unbind(target);
                }
            };
        }
        Constructor<?> withView = null;
        Constructor<?> targetOnly = null;
        for (Constructor<?> c : binder.getDeclaredConstructors()) {
            Class<?>[] p = c.getParameterTypes();
            if (p.length == 2 && p[0].isInstance(target) && p[1] == View.class) {
                withView = c;
            } else if (p.length == 1 && p[0].isInstance(target)) {
                targetOnly = c;
            }
        }
        try {
            if (withView != null) {
                withView.setAccessible(true);
                return (Unbinder) withView.newInstance(target, root);
            }
            if (targetOnly != null) {
                targetOnly.setAccessible(true);
                return (Unbinder) targetOnly.newInstance(target);
            }
        } catch (InvocationTargetException e) {
            throw rethrow(e);
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException("cannot build " + binder.getName(), e);
        }
        throw new IllegalStateException(binder.getName() + " has no constructor for " + target.getClass().getName());
    }

    private static synchronized Class<?> binderFor(Class<?> cls) {
        if (BINDERS.containsKey(cls)) {
            return BINDERS.get(cls);
        }
        Class<?> found = null;
        String name = cls.getName();
        if (!name.startsWith("android.") && !name.startsWith("java.") && !name.startsWith("javax.")) {
            found = load(cls, name + "_ViewBinding");
            if (found == null) {
                found = load(cls, name + "$$ViewBinder");
            }
            if (found == null && cls.getSuperclass() != null) {
                found = binderFor(cls.getSuperclass());
            }
        }
        BINDERS.put(cls, found);
        return found;
    }

    private static Class<?> load(Class<?> near, String name) {
        try {
            return Class.forName(name, false, near.getClassLoader());
        } catch (ClassNotFoundException e) {
            return null;
        }
    }

    private static Object newInstance(Class<?> cls) {
        try {
            Constructor<?> constructor = cls.getDeclaredConstructor();
            constructor.setAccessible(true);
            return constructor.newInstance();
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException("cannot build " + cls.getName(), e);
        }
    }

    private static RuntimeException rethrow(InvocationTargetException e) {
        Throwable cause = e.getCause();
        if (cause instanceof RuntimeException) {
            return (RuntimeException) cause;
        }
        if (cause instanceof Error) {
            throw (Error) cause;
        }
        return new RuntimeException(cause);
    }
}
