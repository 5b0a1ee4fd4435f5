/*
 * A runtime-retained Dagger scope; a binding marked with it yields one instance per component
 * carrying the same annotation.
 */
package io.sydarix.strong.dagger;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

@Scope
@Retention(RetentionPolicy.RUNTIME)
public @interface ActivityScope {}
