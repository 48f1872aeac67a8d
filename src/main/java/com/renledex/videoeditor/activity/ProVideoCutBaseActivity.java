/*
 * Base for cut-preview screens: after the parent's onCreate, it pulls the same shared ProVideoTask
 * and DataHolder from the CallbackManager singleton under fixed keys. proVideo and data are usable
 * only after super.onCreate has returned.
 */
package com.renledex.videoeditor.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.renledex.common.CutPreviewTextureViewBaseActivity;

import unnamed.CallbackManager;
import unnamed.DataHolder;
import unnamed.ProVideoTask;

/**
 * 用于创作的基类，主要是初始化对视频编辑的任务管理者
 */
public abstract class ProVideoCutBaseActivity extends CutPreviewTextureViewBaseActivity {

  protected ProVideoTask proVideo;//编辑的任务

  protected DataHolder data;//编辑的数据从与界面无关数据保存器中取出

  @Override protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    proVideo = (ProVideoTask) CallbackManager.getInstance().getCallback("proVideoKey");
    data = (DataHolder) CallbackManager.getInstance().getCallback("dataKey");
  }
}
