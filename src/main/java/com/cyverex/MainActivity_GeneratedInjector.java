/*
 * Declares one void method taking a MainActivity, which ActivityC inherits as a Dagger
 * members-injection method.
 */
package com.cyverex;

public interface MainActivity_GeneratedInjector {
  void injectMainActivity(MainActivity mainActivity);
}
