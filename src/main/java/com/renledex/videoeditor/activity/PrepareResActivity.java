/*
 * Runs EditorStorage.installEditorSdkAssets on an IO thread, then closes itself on the main thread
 * when the install completes or throws. The back key is swallowed meanwhile, so the user cannot
 * leave during the install.
 */
package com.renledex.videoeditor.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.KeyEvent;

import com.renledex.common.BaseActivity;
import com.renledex.videoeditor.R;

import unnamed.EditorStorage;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.schedulers.Schedulers;

public class PrepareResActivity extends BaseActivity {

  @Override protected int getLayoutId() {
    return R.layout.activity_prepare_res;
  }

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    Observable.create((ObservableOnSubscribe<Object>) emitter -> {
      EditorStorage.installEditorSdkAssets(this);
      emitter.onNext(1);
      emitter.onComplete();
    }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
        .subscribe((integer) -> {
          finish();
        }, throwable -> {
          finish();
        });
  }


  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event) {
    // Returning true consumes back presses, so only the install's completion or error ends this
    // screen.
    if(keyCode==KeyEvent.KEYCODE_BACK){
      return true;
    }
    return super.onKeyDown(keyCode, event);
  }
}
