/*
 * Builds the video action view for a numeric action type: types 1 to 5 each map to one view class,
 * while 0 and any other value give null. Each view built is tagged with its type and given that
 * type's content from the LearnSessionManager singleton, so callers get either a ready view or
 * null and must handle the null.
 */
package app.learn2;

import android.content.Context;

import com.zenritec.recite.ui.learnnew.learn.widget.PartAlternativeView;
import com.zenritec.recite.ui.learnnew.learn.widget.SummaryAndDubbingSelectView;
import com.zenritec.recite.ui.video.dub.VideoDubView;
import com.zenritec.recite.ui.video.speechgame.view.ForeignSpeechView;
import com.zenritec.recite.ui.video.speechgame.view.SpeechGameView;
import com.zenritec.recite.widget.video.BaseVideoActionView;

public class ActionViewFactory {

    public static BaseVideoActionView createActionView(Context context, int actionType) {
        BaseVideoActionView actionView = null;
        if(actionType == 0) {
            return null;
        } else if(actionType == 1){
            actionView = new PartAlternativeView(context);
        } else if(actionType == 2){
            SpeechGameView speechGameView = new SpeechGameView(context);
            actionView = speechGameView;

            // 完成后不上报题目
            speechGameView.setSkipReport(true);
        } else if(actionType == 3){
            ForeignSpeechView foreignSpeechView = new ForeignSpeechView(context,null);
            // 完成后不上报题目
            foreignSpeechView.setSkipReport(true);
            actionView = foreignSpeechView;
        } else if(actionType == 4){
            actionView = new SummaryAndDubbingSelectView(context);
        } else if(actionType == 5){
            actionView = new VideoDubView(context,null);
        }

        // Reached with a view only for types 1 to 5. The content lookup uses the same int, so type
        // 4 gets getActionContent(4) for its SummaryAndDubbingSelectView.
        if(actionView!=null) {
            actionView.setActionType(actionType);
            app.model2.ActionContent actionContent = LearnSessionManager.getInstance().getActionContent(actionType);
            actionView.setActionContent(actionContent);
        }

        return actionView;
    }
}
