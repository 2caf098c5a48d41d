/*
 * Offers two choices, taking a picture or picking from the album, and reports the tap through
 * PictureSourceListener. The click handler closes the dialog first and then calls the matching
 * listener method. The listener is optional.
 */
package com.zenritec.recite.widget.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenritec.recite.R;
import com.zenritec.recite.widget.dialog.common.BaseDialog;

public class PictureDialog extends BaseDialog {

     @BindView(R.id.take_picture)
     public  TextView take_picture;

     @BindView(R.id.choose_from_album)
     public  TextView  chooseFromAlbum;

     /**
      * With no listener set, a tap only closes the dialog.
      */
     public PictureSourceListener listener;


    @Override
    public int getAnimId() {
        return R.style.bottom_dialog_anim;
    }

    @Override
    public int getContentViewResourceId() {
        return R.layout.choose_picture_dialog;
    }


    @OnClick({R.id.take_picture,R.id.choose_from_album})
    public void onClick(View view) {
        // Dismissing comes before the callback, so the listener acts once the dialog is already
        // closing. Ids other than the two bound ones only dismiss.
        dismiss();
        switch (view.getId()){
            case R.id.choose_from_album:
                if (listener!=null)
                    listener.onChooseFromAlbum();

                break;
            case R.id.take_picture:
                if (listener!=null)
                    listener.onTakePicture();
                break;
            default:
                break;
        }
    }


    public void setListener(PictureSourceListener listener) {
        this.listener = listener;
    }


    public interface PictureSourceListener{
        void onChooseFromAlbum();
        void onTakePicture();
    }
}
