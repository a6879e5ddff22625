package com.app.lsjcnzml.base;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.viewbinding.ViewBinding;

/**
 * Base of every screen: inflates the binding named by the type argument, shows it and hands over
 * to {@link #initActivity(Bundle)}.
 */
public abstract class BaseActivity<VB extends ViewBinding> extends AppCompatActivity {
    public VB binding;
    public Context context;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = BaseFragment.inflateBinding(getClass(), getLayoutInflater(), null);
        setContentView(binding.getRoot());
        context = this;
        initActivity(savedInstanceState);
    }

    public abstract void initActivity(Bundle savedInstanceState);
}
