/*
 * Base for activities paired with a presenter. onCreate runs the before hook, sets the layout,
 * runs the after hook, binds the ButterKnife views, and then starts the presenter with this
 * activity as its view. onDestroy detaches the presenter and unbinds the views before the
 * framework teardown.
 */
package de.minenor.picallycalendar.base;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

public abstract class BaseActivity<Presenter extends BasePresenter> extends AppCompatActivity implements BaseView {


	protected Presenter presenter;
	private Unbinder unbinder;

	@LayoutRes
	public abstract int getContentView();

	public abstract void onBeforeSetContentView();

	public abstract void onAfterSetContentView();

	public abstract Presenter getPresenter();



	@Override
	public Context getContext() {
		return this;
	}

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		onBeforeSetContentView();
		setContentView(getContentView());
		onAfterSetContentView();

		// Binding must follow setContentView so that the views exist. onAfterSetContentView runs
		// before this line, so bound fields are still unset inside that hook.
		unbinder = ButterKnife.bind(this);

		presenter = getPresenter();
		presenter.start(BaseActivity.this);
	}

	@Override
	public void onDestroy() {

		presenter.detach();
		presenter = null;

		unbinder.unbind();

		super.onDestroy();
	}
}
