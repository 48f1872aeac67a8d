/*
 * Base for editing screens: after the parent's onCreate, it pulls the shared ProVideoTask and
 * DataHolder from the CallbackManager singleton under fixed keys. Subclasses can use proVideo and
 * data only after super.onCreate has returned.
 */
package com.renledex.videoeditor.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.renledex.common.PreviewTextureViewBaseActivity;

import unnamed.CallbackManager;
import unnamed.DataHolder;
import unnamed.ProVideoTask;

/**
 * 用于编辑的基类，主要是初始化对视频编辑的任务管理者
 */
public abstract class ProVideoBaseActivity extends PreviewTextureViewBaseActivity {
  //编辑的任务
  protected ProVideoTask proVideo;
  //编辑的数据从与界面无关数据保存器中取出
  protected DataHolder data;

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    proVideo = (ProVideoTask) CallbackManager.getInstance().getCallback("proVideoKey");
    data = (DataHolder) CallbackManager.getInstance().getCallback("dataKey");
  }
}
