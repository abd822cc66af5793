/*
 * Fills the public view fields of BodyBuildActivity.MyView from a source view. Each id is looked
 * up with findRequiredView, which fails when the view is absent, and the result is then cast to
 * the field's type.
 */
package com.dravitro.mark.collegesportandroid.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.amap.api.maps.MapView;
import com.dravitro.mark.collegesportandroid.R;

public class BodyBuildActivity$MyView$$ViewBinder<T extends com.dravitro.mark.collegesportandroid.activity.BodyBuildActivity.MyView> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string passed with each id is what the finder reports if that lookup or cast
    // fails.
    view = finder.findRequiredView(source, R.id.map, "field 'map'");
    target.map = finder.castView(view, R.id.map, "field 'map'");
    view = finder.findRequiredView(source, R.id.distance, "field 'distance'");
    target.distance = finder.castView(view, R.id.distance, "field 'distance'");
    view = finder.findRequiredView(source, R.id.calorie, "field 'calorie'");
    target.calorie = finder.castView(view, R.id.calorie, "field 'calorie'");
    view = finder.findRequiredView(source, R.id.time, "field 'time'");
    target.time = finder.castView(view, R.id.time, "field 'time'");
    view = finder.findRequiredView(source, R.id.speed, "field 'speed'");
    target.speed = finder.castView(view, R.id.speed, "field 'speed'");
    view = finder.findRequiredView(source, R.id.bottom_bt, "field 'bottom_bt'");
    target.bottom_bt = finder.castView(view, R.id.bottom_bt, "field 'bottom_bt'");
  }

  /**
   * Nulling every field lets the holder drop its references to the layout's views after unbinding.
   */
  @Override public void unbind(T target) {
    target.map = null;
    target.distance = null;
    target.calorie = null;
    target.time = null;
    target.speed = null;
    target.bottom_bt = null;
  }
}
