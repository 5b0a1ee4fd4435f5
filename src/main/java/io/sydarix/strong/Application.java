/*
 * Starts the app's shared services once per process in onCreate: crash reporting first, then the
 * local Realm database, the Parse backend with Facebook login, deep-link handling and analytics.
 * Realm gets a named file, schema version 22 and a migration; Parse gets its model subclasses and
 * server settings.
 */
package io.sydarix.strong;

import android.support.multidex.MultiDexApplication;

import com.crashlytics.android.Crashlytics;
import com.facebook.FacebookSdk;
import com.parse.Parse;
import com.parse.ParseFacebookUtils;
import com.parse.ParseObject;

import io.branch.referral.Branch;
import io.fabric.sdk.android.Fabric;
import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.sydarix.strong.data.migrations.CurrentMigration;
import io.sydarix.strong.data.models.parse.ParseExercise;
import io.sydarix.strong.data.models.parse.ParseMeasurement;
import io.sydarix.strong.data.models.parse.ParseRoutine;
import io.sydarix.strong.data.models.parse.ParseSetGroup;
import io.sydarix.strong.data.models.parse.ParseWorkout;
import io.sydarix.strong.util.helpers.MixpanelHelper;

public class Application extends MultiDexApplication {

  @Override
  public void onCreate() {
    super.onCreate();

    // Crash reporting starts before the other SDKs, so failures during their setup can be
    // captured.
    Fabric.with(this, new Crashlytics());

    initRealm();
    initParse();
    initFaceBook();
    Branch.getAutoInstance(this);

    // initialize mix panel
    MixpanelHelper.initialize(getApplicationContext());
  }

  /**
   * Initialize Parse specific stuff.
   */
  private void initParse() {
    // register parse subclasses
    ParseObject.registerSubclass(ParseRoutine.class);
    ParseObject.registerSubclass(ParseExercise.class);
    ParseObject.registerSubclass(ParseSetGroup.class);
    ParseObject.registerSubclass(ParseWorkout.class);
    ParseObject.registerSubclass(ParseMeasurement.class);

    // initialise parse
    Parse.initialize(new Parse.Configuration.Builder(getApplicationContext())
        .server(getString(R.string.server_url))
        .applicationId(getString(R.string.parse_app_id))
        .build());

    // Runs after Parse.initialize, which the Facebook link utilities depend on.
    ParseFacebookUtils.initialize(getApplicationContext());
  }

  /**
   * Initialize Realm specific stuff.
   */
  private void initRealm() {
    // Realm.init must run before a RealmConfiguration is built.
    Realm.init(this);
    RealmConfiguration config = new RealmConfiguration.Builder()
        .name(getString(R.string.db_name))
        .schemaVersion(22)
        .migration(new CurrentMigration())
        .build();
    // Makes Realm.getDefaultInstance open this file; an existing file at an older schema version
    // is upgraded through CurrentMigration.
    Realm.setDefaultConfiguration(config);
  }

  /**
   * Initialize FaceBook specific stuff.
   */
  private void initFaceBook() {
    FacebookSdk.sdkInitialize(getApplicationContext());
  }
}
