/*
 * Handles a tap on a row of the notification list. The row's model is taken from the inherited
 * notifications list, and its target decides how a config key is built. The value found under that
 * key is posted as a structure event together with the model's item. Then, if the model is not yet
 * opened, its opened URL is requested. Navigation errors are printed and swallowed inside each
 * branch, so the opened request is still sent.
 */
package com.welnetix.features.gcm.modules;

import com.welnetix.features.gcm.adapter.NotificationListAdapter;
import com.welnetix.global_helper.RequestHelper;
import com.welnetix.global_helper.StructureEventHelper;
import com.welnetix.structure.model.PageTypes;
import com.torbeza.generateUrl.GcmNotificationManager;
import com.torbeza.model.notification.NotiListModel;
import com.velvedex.SpnConfig;

public class NotificationItemModule extends NotificationVariableModule implements NotificationListAdapter.OnItemClickListener {

    private void openNotification(NotiListModel item) {
        String url = GcmNotificationManager.openedNotiItem(
                getContext(), item.getId());
        // The loader's no-op callback is passed, so the reply is ignored. The model's opened flag
        // is not changed here, so a later tap on the same row sends the request again unless other
        // code sets the flag.
        RequestHelper.sendCachedRequest(getContext(), getComponents().getLoader().getEmptyCallback(),
                url, false, getClass(), 0, "none");
    }

    @Override
    public void onItemClick(int position) {
        // position must be a valid index into notifications, the same list the adapter was built
        // from.
        NotiListModel model = notifications.get(position);

        // getTarget() is read outside the try blocks, so it must be non-null. Targets other than
        // the two checked post no event but still reach the opened check.
        if (model.getTarget().equals("detail")) {
            try {
                String pageType = PageTypes.toPageType(model.getArgs().getType());
                // The key is the page type, a dot, then the layout id. For example, page type
                // "news" and id 12 give "news.12".
                StructureEventHelper.postStructureEvent(
                        SpnConfig.getInstance().getString(pageType + "." + model.getArgs().getApplayout_id()),
                        model.getArgs().getItem());
            } catch (Exception e) {
                e.printStackTrace();
            }

        } else if (model.getTarget().equals("feature")) {
            try {
                String pageType = PageTypes.findMemberCardPage(
                        SpnConfig.getInstance().getStringList(model.getArgs().getApplayout()));
                StructureEventHelper.postStructureEvent(
                        SpnConfig.getInstance().getString(pageType + "." + model.getArgs().getApplayout()),
                        model.getArgs().getItem());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // mark this notification as opened
        if (!model.isOpened()) {
            openNotification(model);
        }
    }
}
