/*
 * Wires BodyBuildActivity's bottom_bt clicks to target.toEnd through ButterKnife's
 * DebouncingOnClickListener. findRequiredView fails if the view is missing, and unbind has nothing
 * to clear because no fields are bound.
 */
package com.dravitro.mark.collegesportandroid.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.dravitro.mark.collegesportandroid.R;

public class BodyBuildActivity$$ViewBinder<T extends com.dravitro.mark.collegesportandroid.activity.BodyBuildActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.bottom_bt, "method 'toEnd'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.toEnd(p0);
      }
    });
  }

  @Override public void unbind(T target) {
  }
}
