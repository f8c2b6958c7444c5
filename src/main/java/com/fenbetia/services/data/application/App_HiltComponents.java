/*
 * Declares the app's dependency-injection graph as nested Dagger components, one for each Hilt
 * lifetime, along with the modules that link each parent component to its child. SingletonC is the
 * root. ActivityRetainedC and ServiceC hang off it, ActivityC and ViewModelC hang off
 * ActivityRetainedC, FragmentC and ViewC hang off ActivityC, and ViewWithFragmentC hangs off
 * FragmentC. Each child is declared by a builder module listed in its parent's modules, and a
 * component's bindings are visible only to itself and its descendants. Hilt's component managers
 * reach a child through the builder entry point its parent implements, call build(), then call the
 * matching inject method.
 */
package com.fenbetia.services.data.application;

import com.fenbetia.services.data.di.LoadingDialogModule;
import com.fenbetia.services.data.di.SharePreferenceModule;
import com.fenbetia.services.data.di.TahweelaRepositoryModule;
import com.fenbetia.services.data.di.TahweelaUseCasesModule;
import com.fenbetia.services.data.di.WebServiceClientModule;
import com.fenbetia.services.data.services.BackgroundLocationService_GeneratedInjector;
import com.fenbetia.services.presentation.splashScreen.SplashActivity_GeneratedInjector;
import com.fenbetia.services.presentation.fenbeTiaApp.appInfoScreens.AppInfoActivity_GeneratedInjector;
import com.fenbetia.services.presentation.fenbeTiaApp.appInfoScreens.viewModel.AppInfoViewModel_HiltModules;
import com.fenbetia.services.presentation.fenbeTiaApp.changePassword.ChangePasswordActivity_GeneratedInjector;
import com.fenbetia.services.presentation.fenbeTiaApp.changePassword.ChangePasswordViewModel_HiltModules;
import com.fenbetia.services.presentation.fenbeTiaApp.contactUs.ContactUsActivity_GeneratedInjector;
import com.fenbetia.services.presentation.fenbeTiaApp.contactUs.ContactUsViewModel_HiltModules;
import com.fenbetia.services.presentation.fenbeTiaApp.driver_screens.changeDriverStates.ChangeDriverStatesFragment_GeneratedInjector;
import com.fenbetia.services.presentation.fenbeTiaApp.driver_screens.changeDriverStates.viewModel.ChangeDriverStatuesViewModel_HiltModules;
import com.fenbetia.services.presentation.fenbeTiaApp.driver_screens.driversList.DriversListActivity_GeneratedInjector;
import com.fenbetia.services.presentation.fenbeTiaApp.forgetPassword.ForgetPasswordActivity_GeneratedInjector;
import com.fenbetia.services.presentation.fenbeTiaApp.forgetPassword.ForgetPasswordViewModel_HiltModules;
import com.fenbetia.services.presentation.fenbeTiaApp.loginScreen.LoginViewModel_HiltModules;
import com.fenbetia.services.presentation.fenbeTiaApp.loginScreen.PiesLoginActivity_GeneratedInjector;
import com.fenbetia.services.presentation.fenbeTiaApp.mainScreen.MainViewModel_HiltModules;
import com.fenbetia.services.presentation.fenbeTiaApp.mainScreen.PiesaMainActivity_GeneratedInjector;
import com.fenbetia.services.presentation.fenbeTiaApp.notificationScreen.NotificationActivity_GeneratedInjector;
import com.fenbetia.services.presentation.fenbeTiaApp.notificationScreen.viewModel.NotificationViewModel_HiltModules;
import com.fenbetia.services.presentation.fenbeTiaApp.profile.checkMobileScreen.CheckMobileActivity_GeneratedInjector;
import com.fenbetia.services.presentation.fenbeTiaApp.profile.editProfile.EditProfileActivity_GeneratedInjector;
import com.fenbetia.services.presentation.fenbeTiaApp.profile.profileViewModel.ProfileViewModel_HiltModules;
import com.fenbetia.services.presentation.fenbeTiaApp.profile.showProfile.ProfileActivity_GeneratedInjector;
import com.fenbetia.services.presentation.fenbeTiaApp.requestDetails.RequestDetailsActivity_GeneratedInjector;
import com.fenbetia.services.presentation.fenbeTiaApp.requestDetails.viewModel.RequestDetailsViewModel_HiltModules;
import com.fenbetia.services.presentation.fenbeTiaApp.requester_screens.addRequestScreen.AddRequestActivity_GeneratedInjector;
import com.fenbetia.services.presentation.fenbeTiaApp.requester_screens.addRequestScreen.viewModel.AddRequestViewModel_HiltModules;
import com.fenbetia.services.presentation.fenbeTiaApp.requester_screens.billingParty.addBillingParty.AddBillingPartyActivity_GeneratedInjector;
import com.fenbetia.services.presentation.fenbeTiaApp.requester_screens.billingParty.billingPartyList.BillingPartyListActivity_GeneratedInjector;
import com.fenbetia.services.presentation.fenbeTiaApp.requester_screens.locationMapActivity.LocationMapActivity_GeneratedInjector;
import com.fenbetia.services.presentation.fenbeTiaApp.requester_screens.priceOwner.PriceOwnerViewModel_HiltModules;
import com.fenbetia.services.presentation.fenbeTiaApp.requester_screens.priceOwner.addPriceOwner.AddPriceOwnerActivity_GeneratedInjector;
import com.fenbetia.services.presentation.fenbeTiaApp.requester_screens.priceOwner.priceOwnerList.PriceOwnerListActivity_GeneratedInjector;
import com.fenbetia.services.presentation.fenbeTiaApp.requester_screens.registerScreen.RegisterActivity_GeneratedInjector;
import com.fenbetia.services.presentation.fenbeTiaApp.requester_screens.registerScreen.RegisterViewModel_HiltModules;
import com.fenbetia.services.presentation.fenbeTiaApp.requester_screens.requestDashboardFragment.RequestDashboardFragment_GeneratedInjector;
import com.fenbetia.services.presentation.fenbeTiaApp.requester_screens.requestDashboardFragment.viewModel.DashboardViewModel_HiltModules;
import com.fenbetia.services.presentation.fenbeTiaApp.requester_screens.requesterUsers.addUserScreen.AddUserActivity_GeneratedInjector;
import com.fenbetia.services.presentation.fenbeTiaApp.requester_screens.requesterUsers.usersListScreen.RequesterUsersListActivity_GeneratedInjector;
import com.fenbetia.services.presentation.fenbeTiaApp.requester_screens.requesterUsers.usersViewModel.UsersViewModel_HiltModules;
import com.fenbetia.services.presentation.fenbeTiaApp.requester_screens.shipperAndConsignee.addShiperAndConsignee.AddShipperAndConsigneeActivity_GeneratedInjector;
import com.fenbetia.services.presentation.fenbeTiaApp.requester_screens.shipperAndConsignee.shipperAndConsigeeList.ShipperAndConsigneeActivity_GeneratedInjector;
import com.fenbetia.services.presentation.fenbeTiaApp.requestsFragment.PiesRequestsFragment_GeneratedInjector;
import com.fenbetia.services.presentation.fenbeTiaApp.requestsFragment.viewModel.RequestsViewModel_HiltModules;
import com.fenbetia.services.presentation.fenbeTiaApp.resetPassword.ResetPasswordActivity_GeneratedInjector;
import com.fenbetia.services.presentation.fenbeTiaApp.resetPassword.ResetPasswordViewModel_HiltModules;
import com.fenbetia.services.presentation.fenbeTiaApp.runner_screens.tasksList.assignTruckTasks.AssignTrucksTasksActivity_GeneratedInjector;
import com.fenbetia.services.presentation.fenbeTiaApp.runner_screens.tasksList.containerImagesTasks.ContainerImagesTaskActivity_GeneratedInjector;
import com.fenbetia.services.presentation.fenbeTiaApp.runner_screens.tasksList.exportStatementTasks.ExportStatementTasksActivity_GeneratedInjector;
import com.fenbetia.services.presentation.fenbeTiaApp.runner_screens.tasksList.mainTaskScreen.AllTasksSectionsActivity_GeneratedInjector;
import com.fenbetia.services.presentation.fenbeTiaApp.runner_screens.tasksList.mainTaskScreen.RunnersTasksActivity_GeneratedInjector;
import com.fenbetia.services.presentation.fenbeTiaApp.runner_screens.tasksList.releaseLettersTasKs.ReleaseLettersTasksActivity_GeneratedInjector;
import com.fenbetia.services.presentation.fenbeTiaApp.runner_screens.tasksList.viewModel.TasksViewModel_HiltModules;
import com.fenbetia.services.presentation.fenbeTiaApp.scanQrCodeScreen.ScanQrCodeActivity_GeneratedInjector;
import com.fenbetia.services.presentation.fenbeTiaApp.settings.PickCropImageActivity_GeneratedInjector;
import com.fenbetia.services.presentation.fenbeTiaApp.settings.PiesSettingsFragment_GeneratedInjector;
import com.fenbetia.services.presentation.fenbeTiaApp.trackRequest.ContainerImagesActivity_GeneratedInjector;
import com.fenbetia.services.presentation.fenbeTiaApp.trackRequest.TrackDriversListActivity_GeneratedInjector;
import com.fenbetia.services.presentation.fenbeTiaApp.trackRequest.TrackRequestActivity_GeneratedInjector;
import com.fenbetia.services.presentation.fenbeTiaApp.trackRequest.viewModel.TrackRequestViewModel_HiltModules;
import com.fenbetia.services.presentation.fenbeTiaApp.trucks.qrCodeGenerateActivirty.QrCodeGenerateActivity_GeneratedInjector;
import com.fenbetia.services.presentation.fenbeTiaApp.trucks.truckDetails.TruckDetailsActivity_GeneratedInjector;
import com.fenbetia.services.presentation.fenbeTiaApp.trucks.trucksAndDriversAdd.AddTruckActivity_GeneratedInjector;
import com.fenbetia.services.presentation.fenbeTiaApp.trucks.trucksAndDriversAdd.ChangeDriversActivity_GeneratedInjector;
import com.fenbetia.services.presentation.fenbeTiaApp.trucks.trucksAndDriversAdd.EditTruckForDriverActivity_GeneratedInjector;
import com.fenbetia.services.presentation.fenbeTiaApp.trucks.trucksListScreen.DriverTrucksActivity_GeneratedInjector;
import com.fenbetia.services.presentation.fenbeTiaApp.trucks.viewModel.TruckViewModel_HiltModules;
import com.fenbetia.services.presentation.fenbeTiaApp.verificationCodeScreen.VerificationCodeActivity_GeneratedInjector;
import com.fenbetia.services.presentation.fenbeTiaApp.verificationCodeScreen.VerificationCodeViewModel_HiltModules;
import com.fenbetia.services.presentation.fenbeTiaApp.welcomeScreen.PiesWelcomeActivity_GeneratedInjector;

import dagger.Binds;
import dagger.Component;
import dagger.Module;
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
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;

import dagger.hilt.android.scopes.ActivityRetainedScoped;
import dagger.hilt.android.scopes.ActivityScoped;
import dagger.hilt.android.scopes.FragmentScoped;
import dagger.hilt.android.scopes.ServiceScoped;
import dagger.hilt.android.scopes.ViewModelScoped;
import dagger.hilt.android.scopes.ViewScoped;
import javax.inject.Singleton;

/**
 * A holder with no state or logic of its own. Dagger builds implementations only for the nested
 * annotated types, and every lookup goes through those.
 */
public final class App_HiltComponents {
  /**
   * Private, so the holder itself is never instantiated and only its nested types are ever
   * referenced.
   */
  private App_HiltComponents() {
  }

  @Subcomponent(
      modules = {
          AddRequestViewModel_HiltModules.KeyModule.class,
          AppInfoViewModel_HiltModules.KeyModule.class,
          ActivityCBuilderModule.class,
          ViewModelCBuilderModule.class,
          ChangeDriverStatuesViewModel_HiltModules.KeyModule.class,
          ChangePasswordViewModel_HiltModules.KeyModule.class,
          ContactUsViewModel_HiltModules.KeyModule.class,
          DashboardViewModel_HiltModules.KeyModule.class,
          ForgetPasswordViewModel_HiltModules.KeyModule.class,
          HiltWrapper_ActivityRetainedComponentManager_LifecycleModule.class,
          LoginViewModel_HiltModules.KeyModule.class,
          MainViewModel_HiltModules.KeyModule.class,
          NotificationViewModel_HiltModules.KeyModule.class,
          PriceOwnerViewModel_HiltModules.KeyModule.class,
          ProfileViewModel_HiltModules.KeyModule.class,
          RegisterViewModel_HiltModules.KeyModule.class,
          RequestDetailsViewModel_HiltModules.KeyModule.class,
          RequestsViewModel_HiltModules.KeyModule.class,
          ResetPasswordViewModel_HiltModules.KeyModule.class,
          TasksViewModel_HiltModules.KeyModule.class,
          TrackRequestViewModel_HiltModules.KeyModule.class,
          TruckViewModel_HiltModules.KeyModule.class,
          UsersViewModel_HiltModules.KeyModule.class,
          VerificationCodeViewModel_HiltModules.KeyModule.class
      }
  )
  @ActivityRetainedScoped
  public abstract static class ActivityRetainedC implements ActivityRetainedComponent,
      ActivityComponentManager.ActivityComponentBuilderEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint,
      GeneratedComponent {
    // Extending ActivityRetainedComponentBuilder supplies build(), so the body stays empty.
    // ActivityRetainedCBuilderModule aliases this type to that interface, so the manager can ask
    // SingletonC for the generic builder.
    @Subcomponent.Builder
    interface Builder extends ActivityRetainedComponentBuilder {
    }
  }

  /**
   * One instance per activity. The repository and use-case modules are installed in SingletonC, as
   * their @InstallIn says, so ViewModels and the service reach them; the loading-dialog module is
   * installed here, as its own says. Every activity that is injected must have its GeneratedInjector in the
   * implements list, or its inject method has no implementation in this graph.
   */
  @Subcomponent(
      modules = {
          FragmentCBuilderModule.class,
          ViewCBuilderModule.class,
          HiltWrapper_ActivityModule.class,
          HiltWrapper_DefaultViewModelFactories_ActivityModule.class,
          LoadingDialogModule.class
      }
  )
  @ActivityScoped
  public abstract static class ActivityC implements AddBillingPartyActivity_GeneratedInjector,
      AddPriceOwnerActivity_GeneratedInjector, AddRequestActivity_GeneratedInjector,
      AddShipperAndConsigneeActivity_GeneratedInjector, AddTruckActivity_GeneratedInjector,
      AddUserActivity_GeneratedInjector, AllTasksSectionsActivity_GeneratedInjector,
      AppInfoActivity_GeneratedInjector, AssignTrucksTasksActivity_GeneratedInjector,
      BillingPartyListActivity_GeneratedInjector, ChangeDriversActivity_GeneratedInjector,
      ChangePasswordActivity_GeneratedInjector, CheckMobileActivity_GeneratedInjector,
      ContactUsActivity_GeneratedInjector, ContainerImagesActivity_GeneratedInjector,
      ContainerImagesTaskActivity_GeneratedInjector,
      EditProfileActivity_GeneratedInjector, EditTruckForDriverActivity_GeneratedInjector,
      DriversListActivity_GeneratedInjector, DriverTrucksActivity_GeneratedInjector,
      ExportStatementTasksActivity_GeneratedInjector, ForgetPasswordActivity_GeneratedInjector,
      LocationMapActivity_GeneratedInjector, NotificationActivity_GeneratedInjector,
      PiesaMainActivity_GeneratedInjector, PiesLoginActivity_GeneratedInjector,
      PiesWelcomeActivity_GeneratedInjector, PickCropImageActivity_GeneratedInjector,
      PriceOwnerListActivity_GeneratedInjector, ProfileActivity_GeneratedInjector,
      QrCodeGenerateActivity_GeneratedInjector, ReleaseLettersTasksActivity_GeneratedInjector,
      RequestDetailsActivity_GeneratedInjector, RequesterUsersListActivity_GeneratedInjector,
      RegisterActivity_GeneratedInjector, ResetPasswordActivity_GeneratedInjector,
      RunnersTasksActivity_GeneratedInjector, ScanQrCodeActivity_GeneratedInjector,
      ShipperAndConsigneeActivity_GeneratedInjector,
      SplashActivity_GeneratedInjector, TrackDriversListActivity_GeneratedInjector,
      TrackRequestActivity_GeneratedInjector, TruckDetailsActivity_GeneratedInjector,
      VerificationCodeActivity_GeneratedInjector, ActivityComponent,
      DefaultViewModelFactories.ActivityEntryPoint,
      HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
      FragmentComponentManager.FragmentComponentBuilderEntryPoint,
      ViewComponentManager.ViewComponentBuilderEntryPoint, GeneratedComponent {
    // Through ActivityComponentBuilder the activity instance is passed in before build(), which is
    // what lets HiltWrapper_ActivityModule offer the Activity inside this graph. The builder is
    // fetched from ActivityRetainedC through ActivityComponentBuilderEntryPoint.
    @Subcomponent.Builder
    interface Builder extends ActivityComponentBuilder {
    }
  }

  /**
   * Child of ActivityC with one instance per injected fragment, so a fragment sees singleton,
   * retained and activity bindings, including those of LoadingDialogModule. Only the four
   * fragments in the implements list have inject methods here.
   * DefaultViewModelFactories.FragmentEntryPoint lets a fragment obtain the Hilt ViewModel
   * factory, and ViewWithFragmentCBuilderModule makes ViewWithFragmentC its child.
   */
  @Subcomponent(
      modules = {
          ViewWithFragmentCBuilderModule.class
      }
  )
  @FragmentScoped
  public abstract static class FragmentC implements PiesSettingsFragment_GeneratedInjector,
      PiesRequestsFragment_GeneratedInjector,
      RequestDashboardFragment_GeneratedInjector,
      ChangeDriverStatesFragment_GeneratedInjector,
      FragmentComponent, DefaultViewModelFactories.FragmentEntryPoint,
      ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint, GeneratedComponent {
    // FragmentComponentBuilder takes the fragment instance before build().
    // FragmentComponentManager obtains this builder from the parent ActivityC through
    // FragmentComponentBuilderEntryPoint.
    @Subcomponent.Builder
    interface Builder extends FragmentComponentBuilder {
    }
  }

  /**
   * Serves views built with a fragment-backed context. Because it is a child of FragmentC, such
   * views see fragment bindings too, which ViewC cannot offer. It installs no modules and
   * implements no injector, so it adds no bindings of its own.
   */
  @Subcomponent
  @ViewScoped
  public abstract static class ViewWithFragmentC implements ViewWithFragmentComponent,
      GeneratedComponent {
    /**
     * ViewComponentManager gets this builder through the
     * ViewWithFragmentComponentBuilderEntryPoint that FragmentC implements, and passes the view in
     * before build().
     */
    @Subcomponent.Builder
    interface Builder extends ViewWithFragmentComponentBuilder {
    }
  }

  /**
   * Child of ActivityC for views injected from an activity context. It sees activity, retained and
   * singleton bindings but none from any fragment. It installs no modules and implements no view
   * injector interface.
   */
  @Subcomponent
  @ViewScoped
  public abstract static class ViewC implements ViewComponent, GeneratedComponent {
    /**
     * Reached through the ViewComponentBuilderEntryPoint that ActivityC implements; the view is
     * passed in before build().
     */
    @Subcomponent.Builder
    interface Builder extends ViewComponentBuilder {
    }
  }

  /**
   * One instance per ViewModel. Each BindsModule puts its ViewModel's provider into a map keyed by
   * class name, and HiltWrapper_HiltViewModelFactory_ViewModelModule with
   * ViewModelFactoriesEntryPoint let the Hilt factory read that map. As a child of
   * ActivityRetainedC it reaches singleton and retained bindings such as the
   * TahweelaRepositoryModule and TahweelaUseCasesModule ones. It never reaches activity or
   * fragment bindings, so no ViewModel can depend on what LoadingDialogModule provides.
   */
  @Subcomponent(
      modules = {
          AddRequestViewModel_HiltModules.BindsModule.class,
          AppInfoViewModel_HiltModules.BindsModule.class,
          ChangeDriverStatuesViewModel_HiltModules.BindsModule.class,
          ChangePasswordViewModel_HiltModules.BindsModule.class,
          ContactUsViewModel_HiltModules.BindsModule.class,
          DashboardViewModel_HiltModules.BindsModule.class,
          ForgetPasswordViewModel_HiltModules.BindsModule.class,
          HiltWrapper_HiltViewModelFactory_ViewModelModule.class,
          LoginViewModel_HiltModules.BindsModule.class,
          MainViewModel_HiltModules.BindsModule.class,
          NotificationViewModel_HiltModules.BindsModule.class,
          PriceOwnerViewModel_HiltModules.BindsModule.class,
          ProfileViewModel_HiltModules.BindsModule.class,
          RegisterViewModel_HiltModules.BindsModule.class,
          RequestDetailsViewModel_HiltModules.BindsModule.class,
          RequestsViewModel_HiltModules.BindsModule.class,
          ResetPasswordViewModel_HiltModules.BindsModule.class,
          TasksViewModel_HiltModules.BindsModule.class,
          TrackRequestViewModel_HiltModules.BindsModule.class,
          TruckViewModel_HiltModules.BindsModule.class,
          UsersViewModel_HiltModules.BindsModule.class,
          VerificationCodeViewModel_HiltModules.BindsModule.class
      }
  )
  @ViewModelScoped
  public abstract static class ViewModelC implements ViewModelComponent,
      HiltViewModelFactory.ViewModelFactoriesEntryPoint, GeneratedComponent {
    // ViewModelComponentBuilder takes the per-ViewModel inputs, such as the SavedStateHandle,
    // before build(). A fresh ViewModelC is built each time the factory creates a ViewModel, so
    // @ViewModelScoped objects are never shared between two ViewModels.
    @Subcomponent.Builder
    interface Builder extends ViewModelComponentBuilder {
    }
  }

  @Subcomponent
  @ServiceScoped
  public abstract static class ServiceC implements BackgroundLocationService_GeneratedInjector,
      ServiceComponent, GeneratedComponent {
    /**
     * ServiceComponentBuilder takes the service instance before build(). ServiceComponentManager
     * fetches this builder through the ServiceComponentBuilderEntryPoint that SingletonC
     * implements.
     */
    @Subcomponent.Builder
    interface Builder extends ServiceComponentBuilder {
    }
  }

  /**
   * Root of the graph, with one instance for the application. App_GeneratedInjector gives the
   * application class its inject method. Besides the two child builder modules, it installs
   * SharePreferenceModule, WebServiceClientModule, TahweelaRepositoryModule and
   * TahweelaUseCasesModule, so their bindings are visible to every component below.
   * ApplicationContextModule binds the application Context. The FragmentGetContextFix module and
   * entry point supply the flag that FragmentGetContextFix reads.
   */
  @Component(
      modules = {
          ActivityRetainedCBuilderModule.class,
          ServiceCBuilderModule.class,
          ApplicationContextModule.class,
          HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule.class,
          SharePreferenceModule.class,
          WebServiceClientModule.class,
          TahweelaRepositoryModule.class,
          TahweelaUseCasesModule.class
      }
  )
  @Singleton
  public abstract static class SingletonC implements App_GeneratedInjector,
      FragmentGetContextFix.FragmentGetContextFixEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
      ServiceComponentManager.ServiceComponentBuilderEntryPoint, SingletonComponent,
      GeneratedComponent {
  }

  /**
   * Listed in SingletonC's modules, which is what declares ActivityRetainedC as SingletonC's child
   * and makes ActivityRetainedC.Builder injectable there.
   */
  @Module(
      subcomponents = ActivityRetainedC.class
  )
  interface ActivityRetainedCBuilderModule {
    @Binds
    ActivityRetainedComponentBuilder bind(ActivityRetainedC.Builder builder);
  }

  /**
   * Installed in ActivityRetainedC, so each ActivityC is built from its activity's retained
   * component. A recreated activity gets a new ActivityC but the same retained-scoped objects.
   */
  @Module(
      subcomponents = ActivityC.class
  )
  interface ActivityCBuilderModule {
    /**
     * Binds ActivityC.Builder as ActivityComponentBuilder, the type ActivityRetainedC hands out
     * through ActivityComponentBuilderEntryPoint.
     */
    @Binds
    ActivityComponentBuilder bind(ActivityC.Builder builder);
  }

  /**
   * Installed in ActivityRetainedC, so each ViewModelC is a child of the retained component and
   * sees its bindings but none of ActivityC's.
   */
  @Module(
      subcomponents = ViewModelC.class
  )
  interface ViewModelCBuilderModule {
    /**
     * Binds ViewModelC.Builder as ViewModelComponentBuilder. ActivityC, as a descendant, exposes
     * this builder through HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint when a
     * ViewModel is created.
     */
    @Binds
    ViewModelComponentBuilder bind(ViewModelC.Builder builder);
  }

  @Module(
      subcomponents = FragmentC.class
  )
  interface FragmentCBuilderModule {
    /**
     * Binds FragmentC.Builder as FragmentComponentBuilder, the type returned by the
     * FragmentComponentBuilderEntryPoint that ActivityC implements.
     */
    @Binds
    FragmentComponentBuilder bind(FragmentC.Builder builder);
  }

  /**
   * Installed only in ActivityC, so views that need fragment bindings must go through
   * ViewWithFragmentC instead.
   */
  @Module(
      subcomponents = ViewC.class
  )
  interface ViewCBuilderModule {
    /**
     * Binds ViewC.Builder as ViewComponentBuilder for the ViewComponentBuilderEntryPoint on
     * ActivityC.
     */
    @Binds
    ViewComponentBuilder bind(ViewC.Builder builder);
  }

  /**
   * Installed in FragmentC, which is the only place where ViewWithFragmentC is declared as a
   * child.
   */
  @Module(
      subcomponents = ViewWithFragmentC.class
  )
  interface ViewWithFragmentCBuilderModule {
    /**
     * Binds ViewWithFragmentC.Builder as ViewWithFragmentComponentBuilder for the entry point that
     * FragmentC implements.
     */
    @Binds
    ViewWithFragmentComponentBuilder bind(ViewWithFragmentC.Builder builder);
  }

  /**
   * Installed in SingletonC, so each service component is built straight from the application
   * graph, with no activity in between.
   */
  @Module(
      subcomponents = ServiceC.class
  )
  interface ServiceCBuilderModule {
    /**
     * Binds ServiceC.Builder as ServiceComponentBuilder, the type returned by the
     * ServiceComponentBuilderEntryPoint that SingletonC implements.
     */
    @Binds
    ServiceComponentBuilder bind(ServiceC.Builder builder);
  }
}
