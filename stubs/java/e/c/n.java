package e.c;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Replacement for Retrofit's @POST under its obfuscated name e.c.n, read by the Proxy of e.m. a = the path or URL.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface n {

    String a() default "";
}
