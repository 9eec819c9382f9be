/*
 * Marks a type as an RPC client, kept at runtime so reflection can read it; name is optional and
 * empty when left out.
 */
package io.github.lanvovan.annotation;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.TYPE)
@Retention(RetentionPolicy.RUNTIME)
@Documented
public @interface RpcClient {

    String name() default "";
}
