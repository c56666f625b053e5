/*
 * Declares the Dagger component tree that Hilt builds for the app, as nested abstract classes that
 * Dagger implements at build time. SingletonC is the root. ActivityRetainedC and ServiceC hang
 * from it, ActivityC and ViewModelC from ActivityRetainedC, FragmentC and ViewC from ActivityC,
 * and ViewWithFragmentC from FragmentC. Each link is made by a builder module: its subcomponents
 * attribute names the child, and its @Binds method exposes the child's Builder as a Hilt builder
 * type, which entry-point interfaces then hand out. Only SingletonC and ActivityRetainedC carry a
 * scope annotation.
 */
package com.cyverex;

import com.cyverex.di.AppModule;
import com.cyverex.di.NetworkModule;
import com.cyverex.ui.auth.LoginViewModel_HiltModules;
import com.cyverex.ui.auth.SetupViewModel_HiltModules;
import com.cyverex.ui.navigation.NavigationViewModel_HiltModules;
import com.cyverex.ui.notes.NoteEditorViewModel_HiltModules;
import com.cyverex.ui.notes.NotesListViewModel_HiltModules;
import com.cyverex.ui.settings.SettingsViewModel_HiltModules;

import dagger.Binds;
import dagger.Component;
import dagger.Subcomponent;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.flags.HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_DefaultViewModelFactories_ActivityModule;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ViewModelModule;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_LifecycleModule;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.HiltWrapper_ActivityModule;
import dagger.hilt.android.scopes.ActivityRetainedScoped;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;

import javax.inject.Singleton;

public final class CyveRexApp_HiltComponents {
  /**
   * Holds the nested component types only; the private constructor keeps it from being
   * instantiated.
   */
  private CyveRexApp_HiltComponents() {
  }

  @Component(
      modules =  {
      AppModule.class,
      ApplicationContextModule.class,
      HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule.class,
      NetworkModule.class,
      CyveRexApp_HiltComponents.ActivityRetainedCBuilderModule.class,
      CyveRexApp_HiltComponents.ServiceCBuilderModule.class
  }
  )
  @Singleton
  public static abstract class SingletonC implements CyveRexApp_GeneratedInjector,
      FragmentGetContextFix.FragmentGetContextFixEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
      ServiceComponentManager.ServiceComponentBuilderEntryPoint,
      SingletonComponent,
      GeneratedComponent {
  }

  @Subcomponent(
      modules =  {
      HiltWrapper_ActivityRetainedComponentManager_LifecycleModule.class,
      LoginViewModel_HiltModules.KeyModule.class,
      NavigationViewModel_HiltModules.KeyModule.class,
      NoteEditorViewModel_HiltModules.KeyModule.class,
      NotesListViewModel_HiltModules.KeyModule.class,
      CyveRexApp_HiltComponents.ActivityCBuilderModule.class,
      CyveRexApp_HiltComponents.ViewModelCBuilderModule.class,
      SettingsViewModel_HiltModules.KeyModule.class,
      SetupViewModel_HiltModules.KeyModule.class
  }
  )
  @ActivityRetainedScoped
  public static abstract class ActivityRetainedC implements ActivityRetainedComponent,
      ActivityComponentManager.ActivityComponentBuilderEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint,
      GeneratedComponent {
    // Dagger generates this builder; ActivityRetainedCBuilderModule binds it to
    // ActivityRetainedComponentBuilder, so code asking for the Hilt type receives it.
    @Subcomponent.Builder
    interface Builder extends ActivityRetainedComponentBuilder {
    }
  }

  /**
   * Child of ActivityRetainedC, added by ViewModelCBuilderModule, so it can use bindings from
   * ActivityRetainedC and SingletonC. Its BindsModule list names the same six view models whose
   * KeyModule list sits in ActivityRetainedC.
   */
  @Subcomponent(
      modules =  {
      HiltWrapper_HiltViewModelFactory_ViewModelModule.class,
      LoginViewModel_HiltModules.BindsModule.class,
      NavigationViewModel_HiltModules.BindsModule.class,
      NoteEditorViewModel_HiltModules.BindsModule.class,
      NotesListViewModel_HiltModules.BindsModule.class,
      SettingsViewModel_HiltModules.BindsModule.class,
      SetupViewModel_HiltModules.BindsModule.class
  }
  )
  public static abstract class ViewModelC implements ViewModelComponent,
      HiltViewModelFactory.ViewModelFactoriesEntryPoint,
      GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ViewModelComponentBuilder {
    }
  }

  /**
   * Child of ActivityRetainedC. Implementing MainActivity_GeneratedInjector makes
   * injectMainActivity a members-injection method here, so MainActivity can receive bindings from
   * this component and every ancestor. It adds FragmentC and ViewC as children and exposes their
   * builders through its entry points.
   */
  @Subcomponent(
      modules =  {
      HiltWrapper_ActivityModule.class,
      HiltWrapper_DefaultViewModelFactories_ActivityModule.class,
      CyveRexApp_HiltComponents.FragmentCBuilderModule.class,
      CyveRexApp_HiltComponents.ViewCBuilderModule.class
  }
  )
  public static abstract class ActivityC implements MainActivity_GeneratedInjector, ActivityComponent,
      DefaultViewModelFactories.ActivityEntryPoint,
      HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
      FragmentComponentManager.FragmentComponentBuilderEntryPoint,
      ViewComponentManager.ViewComponentBuilderEntryPoint,
      GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ActivityComponentBuilder {
    }
  }

  /**
   * Leaf child of ActivityC with no modules of its own, so it sees only inherited bindings.
   */
  @Subcomponent
  public static abstract class ViewC implements ViewComponent, GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ViewComponentBuilder {
    }
  }

  /**
   * Child of ActivityC whose one module adds ViewWithFragmentC beneath it.
   */
  @Subcomponent(
      modules = CyveRexApp_HiltComponents.ViewWithFragmentCBuilderModule.class
  )
  public static abstract class FragmentC implements FragmentComponent,
      DefaultViewModelFactories.FragmentEntryPoint,
      ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint,
      GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends FragmentComponentBuilder {
    }
  }

  /**
   * Leaf child of FragmentC with no modules, so it sees only bindings from FragmentC and its
   * ancestors.
   */
  @Subcomponent
  public static abstract class ViewWithFragmentC implements ViewWithFragmentComponent,
      GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ViewWithFragmentComponentBuilder {
    }
  }

  /**
   * Leaf child of SingletonC, added by ServiceCBuilderModule, with no modules of its own.
   */
  @Subcomponent
  public static abstract class ServiceC implements ServiceComponent, GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ServiceComponentBuilder {
    }
  }

  @dagger.Module(
      subcomponents = ServiceC.class
  )
  interface ServiceCBuilderModule {
    @Binds
    ServiceComponentBuilder bind(ServiceC.Builder builder);
  }

  /**
   * Listed by ActivityRetainedC, making ViewModelC its child.
   */
  @dagger.Module(
      subcomponents = ViewModelC.class
  )
  interface ViewModelCBuilderModule {
    @Binds
    ViewModelComponentBuilder bind(ViewModelC.Builder builder);
  }

  /**
   * Listed by ActivityRetainedC, making ActivityC its child.
   */
  @dagger.Module(
      subcomponents = ActivityC.class
  )
  interface ActivityCBuilderModule {
    @Binds
    ActivityComponentBuilder bind(ActivityC.Builder builder);
  }

  /**
   * Listed by ActivityC, making FragmentC its child.
   */
  @dagger.Module(
      subcomponents = FragmentC.class
  )
  interface FragmentCBuilderModule {
    @Binds
    FragmentComponentBuilder bind(FragmentC.Builder builder);
  }

  /**
   * Listed by ActivityC, making ViewC its child.
   */
  @dagger.Module(
      subcomponents = ViewC.class
  )
  interface ViewCBuilderModule {
    @Binds
    ViewComponentBuilder bind(ViewC.Builder builder);
  }

  /**
   * Listed by FragmentC, making ViewWithFragmentC its child.
   */
  @dagger.Module(
      subcomponents = ViewWithFragmentC.class
  )
  interface ViewWithFragmentCBuilderModule {
    @Binds
    ViewWithFragmentComponentBuilder bind(ViewWithFragmentC.Builder builder);
  }

  /**
   * Listed by SingletonC, making ActivityRetainedC its child.
   */
  @dagger.Module(
      subcomponents = ActivityRetainedC.class
  )
  interface ActivityRetainedCBuilderModule {
    @Binds
    ActivityRetainedComponentBuilder bind(ActivityRetainedC.Builder builder);
  }
}
