/*
 * Declares an empty final class with no fields, methods or behavior.
 */
package com.fenbetia.services.data.application;

public final class App_ComponentTreeDeps {
}
