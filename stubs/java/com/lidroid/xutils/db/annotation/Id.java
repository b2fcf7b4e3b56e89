// Stand-in for xUtils 2's @Id (not served by any registry here): marks the primary-key field of an
// entity for DbUtils (an int or long key is given by SQLite when it is 0).
package com.lidroid.xutils.db.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.FIELD)
@Retention(RetentionPolicy.RUNTIME)
public @interface Id {
}
