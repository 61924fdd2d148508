/* Stand-in for Butter Knife 8.x's @OnTouch: marks a handler wired by the class's committed X_ViewBinding; nothing reads it at run time. */
package butterknife;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS)
@Target(ElementType.METHOD)
public @interface OnTouch {
    int[] value();
}
