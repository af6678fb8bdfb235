/*
 * Decides where a user goes before paying, based on a Condition loaded by an internal
 * PayPwdPresenter. checkCondition shows loading on the wrapped view and asks PayPwdPresenter to
 * load. The result arrives in showCondition, which hides loading and starts at most one activity.
 * The class acts as the ConditionView attached to PayPwdPresenter: it forwards loading and message
 * calls to its own view and leaves the other callbacks empty.
 */
package com.seldelin.scst.mvp.ui.coupon;

import android.content.Context;
import android.content.Intent;

import com.seldelin.scst.mvp.bean.Condition;
import com.seldelin.scst.mvp.ui.scan.CreateCodeAcitivity;
import com.seldelin.scst.mvp.ui.setting.SetPayPwdActivity;
import com.seldelin.scst.mvp.ui.setting.ValidatePayPwdActivity;

import app.api.AccountApi;

import app.presenter.PayPwdPresenter;

import app.ui.view.ConditionView;

import app.util.AppUiUtils;

import base.BaseView;

import network.AppComponent;

public class PayCodePresenter<T extends BaseView> implements ConditionView {
  private PayPwdPresenter payPwdPresenter;

  private T view;
  private Context context;

  public PayCodePresenter(Context context, T view) {
    this.context = context;
    this.view = view;
    // Builds its own PayPwdPresenter from the app-wide API service and attaches itself as that
    // presenter's view. Condition results therefore come back to this object, not directly to the
    // caller's view.
    this.payPwdPresenter = new PayPwdPresenter(new AccountApi(AppComponent.getInstance().getApiService()));
    this.payPwdPresenter.attachView(this);
  }

  @Override
  public void hideLoading() {
    view.hideLoading();
  }

  @Override
  public void showLoading(String message) {
    view.showLoading(message);
  }

  public void checkCondition() {
    showLoading("");
    payPwdPresenter.loadCondition();
  }

  public void show() {
    checkCondition();
  }

  @Override
  public void clearConditions() {

  }

  @Override
  public void showCondition(Condition condition) {
    // Loading is hidden before any branch, including the early return, so the indicator started by
    // checkCondition is always cleared.
    hideLoading();
    // No pay password yet: set one first
    if (condition.getPayPasswordEmpty() == 0) {
      Intent intent = new Intent(context, SetPayPwdActivity.class);
      intent.putExtra("whereFrom", 341);
      context.startActivity(intent);
      return;
    }
    // Once a pay password exists, paySwitch 1 opens CreateCodeAcitivity directly and 0 goes
    // through ValidatePayPwdActivity first. Any other value starts nothing.
    if (condition.getPaySwitch() == 1) {
      AppUiUtils.startActivity(context, CreateCodeAcitivity.class);
    } else if (condition.getPaySwitch() == 0) {
      Intent intent = new Intent(context, ValidatePayPwdActivity.class);
      intent.putExtra("whereFrom", 80);
      context.startActivity(intent);
    }
  }

  @Override
  public void showConditionLoading() {

  }

  @Override
  public void hideConditionLoading() {

  }

  @Override
  public void showConditionPicker() {

  }

  @Override
  public void showMessage(String message) {
    view.showMessage(message);
  }

  @Override
  public void resetConditions() {

  }
}
