package e.c;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Replacement for Retrofit's @Part under its obfuscated name e.c.p, read by the Proxy of e.m. a = the part name (none for a ready-made part).
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.PARAMETER)
public @interface p {

    String a() default "";
}
