/*
 * Empty final class with no fields, methods or constructors declared.
 */
package com.cyverex;

public final class CyveRexApp_ComponentTreeDeps {
}
