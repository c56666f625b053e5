/*
 * Declares one void method taking a CyveRexApp, which SingletonC inherits as a Dagger
 * members-injection method.
 */
package com.cyverex;

public interface CyveRexApp_GeneratedInjector {
  void injectCyveRexApp(CyveRexApp cyveRexApp);
}
