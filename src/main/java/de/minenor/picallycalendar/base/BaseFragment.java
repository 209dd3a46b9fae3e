/*
 * Base for fragments paired with a presenter. onCreateView inflates getLayoutId, binds the
 * ButterKnife fields to that view, calls the no-argument onCreateView hook, and then starts the
 * presenter with this fragment. onDestroyView detaches the presenter, sets it to null and unbinds,
 * so presenter is only set while a view exists.
 */
package de.minenor.picallycalendar.base;

import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

public abstract class BaseFragment<Presenter extends BasePresenter> extends Fragment implements BaseView {

    private Unbinder unbinder;

    protected Presenter presenter;

    @LayoutRes
    abstract protected int getLayoutId();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), container, false);
        unbinder = ButterKnife.bind(BaseFragment.this, view);

        // The hook runs after binding, so bound views are usable there, but before the presenter
        // has been created.
        onCreateView();

        presenter = getPresenter();
        presenter.start(BaseFragment.this);

        return view;
    }

    abstract protected void onCreateView();

    @Override
    public void onDestroyView() {
        presenter.detach();
        presenter = null;

        unbinder.unbind();

        super.onDestroyView();
    }

    abstract protected Presenter getPresenter();
}
