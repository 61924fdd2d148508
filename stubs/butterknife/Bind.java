/* Stand-in for Butter Knife 7.x's @Bind: marks a field bound by the class's committed X$$ViewBinder; nothing reads it at run time. */
package butterknife;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS)
@Target(ElementType.FIELD)
public @interface Bind {
    int[] value();
}
