/*
 * Lets dagger.android inject FileExplorerActivity. The activity's class keys an entry in the map
 * of injector factories whose value is FileExplorerActivitySubcomponent.Factory, and the
 * subcomponent adds FragmentBuildersModule.
 */
package kz.fenvomex.mgov.core.di.modules;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import kz.fenvomex.mgov.features.file_explorer.FileExplorerActivity;

@dagger.Module(
    subcomponents = ActivityModule_ContributeFileExplorerActivity.FileExplorerActivitySubcomponent.class
)
public abstract class ActivityModule_ContributeFileExplorerActivity {
  private ActivityModule_ContributeFileExplorerActivity() {}

  /**
   * Binding the nested Factory as AndroidInjector.Factory<?> lets the factories for all activity
   * types share one map value type.
   */
  @Binds
  @IntoMap
  @ClassKey(FileExplorerActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(FileExplorerActivitySubcomponent.Factory builder);

  @Subcomponent(
      modules = FragmentBuildersModule.class
  )
  public interface FileExplorerActivitySubcomponent extends AndroidInjector<FileExplorerActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<FileExplorerActivity> {}
  }
}
