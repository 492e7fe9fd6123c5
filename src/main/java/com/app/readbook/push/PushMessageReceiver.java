/*
 * Handles callbacks from the JPush receiver base class. Opening a notification starts MainActivity
 * with the notification's title and body as extras. Tag, alias, tag-check and mobile-number
 * operation results go first to the shared PushResultHandler instance and then to the base class.
 * The message, dismiss, register, connection, command, arrival and settings callbacks build a
 * descriptive string and start nothing; a custom message is also passed to handleCustomMessage.
 * Button clicks on a notification are sorted by an action extra.
 */
package com.app.readbook.push;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import cn.jpush.android.api.CmdMessage;
import cn.jpush.android.api.CustomMessage;
import cn.jpush.android.api.JPushMessage;
import cn.jpush.android.api.NotificationMessage;
import cn.jpush.android.service.JPushMessageReceiver;

import com.app.readbook.ui.activity.MainActivity;

import unnamed.PushResultHandler;

public class PushMessageReceiver extends JPushMessageReceiver {
    @Override
    public void onMessage(Context context, CustomMessage customMessage) {
        String msg = "[onMessage] " + customMessage;
        handleCustomMessage(context, customMessage);
    }

    public final void handleCustomMessage(Context context, CustomMessage customMessage) {
    }

    @Override
    public void onNotifyMessageOpened(Context context, NotificationMessage notificationMessage) {
        String msg = "[onNotifyMessageOpened] " + notificationMessage;
        // Any failure while building or starting the intent is caught and dropped, so the callback
        // returns normally without opening a screen.
        try {
            // Starting an activity from a receiver's context needs FLAG_ACTIVITY_NEW_TASK, because
            // that context is not an activity; FLAG_ACTIVITY_CLEAR_TOP brings an existing
            // MainActivity in the task forward and closes the activities above it.
            Intent mainAct = new Intent(context, MainActivity.class);
            Bundle bundle = new Bundle();
            // The title and body go under the push library's own key strings for the notification
            // title and the alert text.
            bundle.putString("cn.jpush.android.NOTIFICATION_CONTENT_TITLE", notificationMessage.notificationTitle);
            bundle.putString("cn.jpush.android.ALERT", notificationMessage.notificationContent);
            mainAct.putExtras(bundle);
            mainAct.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(mainAct);
        } catch (Throwable e) {

        }
    }

    @Override
    public void onNotifyMessageDismiss(Context context, NotificationMessage notificationMessage) {
        String msg = "[onNotifyMessageDismiss] " + notificationMessage;

    }

    @Override
    public void onRegister(Context context, String registrationID) {
        String msg = "[onRegister] " + registrationID;
    }

    @Override
    public void onConnected(Context context, boolean isConnected) {
        String msg = "[onConnected] " + isConnected;
    }

    @Override
    public void onCommandResult(Context context, CmdMessage cmdMessage) {
        String msg = "[onCommandResult] " + cmdMessage;

    }

    @Override
    public void onNotifyMessageArrived(Context context, NotificationMessage notificationMessage) {
        String msg = "[onNotifyMessageArrived] " + notificationMessage;
    }

    @Override
    public void onMultiActionClicked(Context context, Intent intent) {

        // The clicked button is identified by this action extra. A null action returns at once,
        // and each of the three known values has its own branch.
        String nAction = intent.getExtras().getString("cn.jpush.android.NOTIFIACATION_ACTION_EXTRA");

        if (nAction == null) {
            return;
        } else {
            if (nAction.equals("my_extra1")) {

            } else if (nAction.equals("my_extra2")) {

            } else if (nAction.equals("my_extra3")) {

            }
        }
    }

    @Override
    public void onTagOperatorResult(Context context, JPushMessage jPushMessage) {
        // The handler singleton sees each result before the base class does; the alias, tag-check
        // and mobile-number callbacks keep the same order.
        PushResultHandler.getInstance().onTagOperatorResult(context, jPushMessage);
        super.onTagOperatorResult(context, jPushMessage);
    }

    @Override
    public void onCheckTagOperatorResult(Context context, JPushMessage jPushMessage) {
        PushResultHandler.getInstance().onCheckTagOperatorResult(context, jPushMessage);
        super.onCheckTagOperatorResult(context, jPushMessage);
    }

    @Override
    public void onAliasOperatorResult(Context context, JPushMessage jPushMessage) {
        PushResultHandler.getInstance().onAliasOperatorResult(context, jPushMessage);
        super.onAliasOperatorResult(context, jPushMessage);
    }

    @Override
    public void onMobileNumberOperatorResult(Context context, JPushMessage jPushMessage) {
        PushResultHandler.getInstance().onMobileNumberOperatorResult(context, jPushMessage);
        super.onMobileNumberOperatorResult(context, jPushMessage);
    }

    @Override
    public void onNotificationSettingsCheck(Context context, boolean isOn, int source) {
        // Unlike the operation-result callbacks, this one runs the base class first.
        super.onNotificationSettingsCheck(context, isOn, source);
        String msg = "[onNotificationSettingsCheck] isOn:" + isOn + ",source:" + source;

    }
}
