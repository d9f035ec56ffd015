/*
 * Dagger factory for the SqlDriver the Database is built on: get() reads a Context from its
 * provider and passes it to DatabaseModule.INSTANCE.provideSqlDriver, keeping nothing between
 * calls.
 */
package sdk.core.storage.di;

import android.content.Context;

import com.squareup.sqldelight.db.SqlDriver;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@DaggerGenerated
public final class DatabaseModule_ProvideSqlDriverFactory implements Factory<SqlDriver> {
  private final Provider<Context> contextProvider;

  public DatabaseModule_ProvideSqlDriverFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public SqlDriver get() {
    return provideSqlDriver(contextProvider.get());
  }

  public static DatabaseModule_ProvideSqlDriverFactory create(Provider<Context> contextProvider) {
    return new DatabaseModule_ProvideSqlDriverFactory(contextProvider);
  }

  /**
   * A null driver from the module becomes a NullPointerException through checkNotNullFromProvides.
   */
  public static SqlDriver provideSqlDriver(Context context) {
    return Preconditions.checkNotNullFromProvides(DatabaseModule.INSTANCE.provideSqlDriver(context));
  }
}
