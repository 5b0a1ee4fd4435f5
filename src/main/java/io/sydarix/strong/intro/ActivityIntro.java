/*
 * Hosts the intro screens' navigation graph in a window drawn edge to edge behind transparent
 * system bars, and shows errors that its fragments publish. Fragments reach the activity through
 * the static error subject: they call getErrorSubject().onNext, and the subscription made in
 * onCreate passes each wrapper to the base class's showError. The subject is shared by all
 * instances and outlives them, so the subscription is released in onDestroy. Activity results are
 * forwarded to ParseFacebookUtils so a Facebook login started from here can complete.
 */
package io.sydarix.strong.intro;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import com.parse.facebook.ParseFacebookUtils;

import io.sydarix.strong.R;
import io.sydarix.strong.common.BaseActivity;
import io.sydarix.strong.common.error.ErrorWrapper;

import rx.Subscription;
import rx.subjects.PublishSubject;

public class ActivityIntro extends BaseActivity {

	private Subscription subscription;
	/**
	 * Static and created lazily, so fragments and every activity instance share one subject; as a
	 * PublishSubject it drops events sent while nothing is subscribed.
	 */
	private static PublishSubject<ErrorWrapper> errorSubject;

	public static PublishSubject<ErrorWrapper> getErrorSubject() {
		if (errorSubject == null)
			errorSubject = PublishSubject.create();
		return errorSubject;
	}

	public static void open(Activity activity) {
		Intent i = new Intent(activity, ActivityIntro.class);
		activity.startActivity(i);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_intro);

		// Lets content extend under the status and navigation bars; the insets listener below adds
		// the space back as margins.
		getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
		getWindow().setNavigationBarColor(Color.TRANSPARENT);
		getWindow().setStatusBarColor(Color.TRANSPARENT);

		// Copies the system bar insets into the nav host's top and bottom margins so fragment
		// content stays clear of the bars, then consumes them so child views do not apply them
		// again.
		findViewById(R.id.nav_host_fragment).setOnApplyWindowInsetsListener((v, insets) -> {
			((ViewGroup.MarginLayoutParams) v.getLayoutParams()).bottomMargin = insets.getSystemWindowInsetBottom();
			((ViewGroup.MarginLayoutParams) v.getLayoutParams()).topMargin = insets.getSystemWindowInsetTop();
			return insets.consumeSystemWindowInsets();
		});


		// Stack traces are printed only if the subject itself signals an error; normal error
		// wrappers arrive as onNext values.
		subscription = getErrorSubject().subscribe((errorWrapper) -> super.showError(errorWrapper), Throwable::printStackTrace);

		// Creates the activity-scoped IntroViewModel ahead of the fragments; the returned instance
		// is not kept here.
		new ViewModelProvider(this).get(IntroViewModel.class);
	}

	@Override
	protected void setTheme() {
		setTheme(R.style.AppTheme_Black_FullScreen);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Without this forwarding, a Facebook login result returned to this activity would not
		// reach Parse.
		ParseFacebookUtils.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public boolean onSupportNavigateUp() {
		NavController navController = Navigation.findNavController(this, R.id.nav_host_fragment);
		return navController.navigateUp();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Ends the subscription to the static subject, which would otherwise keep referencing the
		// destroyed activity.
		subscription.unsubscribe();
	}
}
