package com.base.act;

import android.content.DialogInterface;
import android.content.Intent;

import androidx.appcompat.app.AlertDialog;

import especially.barrel.knock.SafetyAccompanyActivity;

import highly.AppConfig;

import hyh.ph.bn.R;

import suffer.MainApplication;

/**
 * 启动页：未同意隐私协议时先取得同意，再初始化各 SDK、显示启动图，启动图显示时检查配置更新（barely.PrimaryPan），然后进入主页。
 */
public class ComWelcomeActivity extends point.JetSelf {

    @Override
    public int getLayoutId() {
        return R.layout.activity_com_welcome;
    }

    @Override
    public void initData() {
    }

    @Override
    public void initViews() {
        if (AppConfig.getInstance().isPrivacyAgreed()) {
            start();
            return;
        }
        new AlertDialog.Builder(this)
                .setTitle(MainApplication.getStringRes(R.string.system_privacy_clause_title))
                .setMessage(MainApplication.getStringRes(R.string.privacy_content))
                .setCancelable(false)
                .setPositiveButton(R.string.privacy_agree, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        AppConfig.getInstance().setPrivacyAgreed(true);
                        start();
                    }
                })
                .setNegativeButton(R.string.privacy_disagree, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        finish();
                    }
                })
                .show();
    }

    public void start() {
        final MainApplication app = MainApplication.getInstance();
        app.initSdks();
        app.showPanFor(this, true, new science.PanelCallback() {
            @Override
            public void onError(int code, String msg) {
                onClose(code);
            }

            @Override
            public void onClose(int code) {
                if (app.splashPan != null) {
                    app.splashPan.dismiss(null);
                    app.splashPan = null;
                }
                startActivity(new Intent(ComWelcomeActivity.this, SafetyAccompanyActivity.class));
                finish();
            }
        });
        // 检查的回答（重启除外）像启动图到时一样进入主页；要重启时检查自己收起启动图、弹出重启对话框
        final barely.SplashPanel splash = app.splashPan;
        new barely.PrimaryPan(new science.JetSelf() {
            @Override
            public void hula(int code) {
                splash.close();
            }

            @Override
            public void ventrodorsal(int code, String message) {
                splash.close();
            }
        }).interrogator(this, true);
    }
}
