/*
 * Preference-screen variant of the presenter base. The view comes from PreferenceFragmentCompat;
 * it is bound with ButterKnife and passed to onCreateView(View), and then a presenter is started
 * with this fragment. onDestroyView detaches the presenter and unbinds the views.
 */
package de.minenor.picallycalendar.base;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.preference.PreferenceFragmentCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

public abstract class BasePreferenceFragment<Presenter extends BasePresenter> extends PreferenceFragmentCompat implements BaseView {

	protected Presenter presenter;

	private Unbinder unbinder;

	protected abstract void onCreateView(View view);

	protected abstract Presenter getPresenter();

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		final View view = super.onCreateView(inflater, container, savedInstanceState);
		unbinder = ButterKnife.bind(BasePreferenceFragment.this, view);

		onCreateView(view);

		presenter = getPresenter();
		presenter.start(BasePreferenceFragment.this);

		return view;
	}

	@Override
	public void onDestroyView() {
		// Unlike the other bases, the presenter field is kept here; the next onCreateView replaces
		// it.
		presenter.detach();

		unbinder.unbind();

		super.onDestroyView();
	}
}
