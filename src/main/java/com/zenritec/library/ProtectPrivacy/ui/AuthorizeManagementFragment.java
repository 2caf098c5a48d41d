/*
 * Lists the camera, microphone and storage permission groups that the app declares in its
 * manifest, one row each, and opens AuthorizeDetailFragment for the row tapped. getPermissions
 * builds the list from PermissionsManager. NormalAdapter binds it to item_permission rows and
 * hands the chosen ZenritecPermission to the detail page in a Bundle under PARAM_PERMISSION. Back
 * navigation goes through backTask.
 */
package com.zenritec.library.ProtectPrivacy.ui;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zenritec.library.ProtectPrivacy.ZenritecPermission;
import com.zenritec.recite.R;
import com.zenritec.library.accountsdk.grant.PermissionsManager;
import com.zenritec.library.accountsdk.utils.MetaDataUtil;
import com.zenritec.library.accountsdk.utils.StatusBarUtil;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class AuthorizeManagementFragment extends Fragment {

    /**
     * Argument key for the permission handed to AuthorizeDetailFragment, which reads the same
     * literal.
     */
    public static final String PARAM_PERMISSION = "PARAM_PERMISSION";

    public AuthorizeManagementFragment() {
        // Required empty public constructor
    }

    /**
     * Maps each manifest permission to its group and then to a ZenritecPermission; the HashSet
     * keeps one entry per constant, so two permissions that both resolve to STORAGE give a single
     * row, and the row order is whatever the set yields. Returns null when PermissionsManager
     * reports that no check is needed, which the adapter shows as an empty list.
     */
    private List<ZenritecPermission> getPermissions(){
        Set<ZenritecPermission> set = new HashSet<>();
        //是否需要检查权限
        if(PermissionsManager.getInstance().needCheckPermissions(getContext())){

            final List<String> permissionList = PermissionsManager.getInstance().getManifestPermissions(getActivity());
            for (String permission: permissionList) {
                ZenritecPermission zenritecPermission = ZenritecPermission.getZenritecPermissionByPermissionGroup(PermissionsManager.getInstance().getPermissionGroup(permission));
                // Permissions outside these three groups are skipped, as are those with no
                // matching ZenritecPermission, since null equals none of the constants.
                if(zenritecPermission == ZenritecPermission.CAMERA ||
                        zenritecPermission == ZenritecPermission.MICROPHONE ||
                        zenritecPermission == ZenritecPermission.STORAGE){
                    set.add(zenritecPermission);
                }
            }
            return new ArrayList<>(set);
        }
        return null;
    }

    /**
     * Finishes the activity when its back stack holds exactly one entry; otherwise removes only
     * this fragment.
     */
    public void backTask(){
        //如果是最后一个就finish
        if(getActivity().getSupportFragmentManager().getBackStackEntryCount() == 1) {
            getActivity().finish();
        }else{
            getFragmentManager().beginTransaction().remove(this).commit();
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View contentView = inflater.inflate(R.layout.fragment_authorize_management, container, false);

        TextView title = contentView.findViewById(R.id.tv_title);
        title.setText(R.string.authorize_management);

        View backImageView = contentView.findViewById(R.id.iv_back);
        backImageView.setVisibility(View.VISIBLE);
        backImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                backTask();
            }
        });

        RecyclerView recyclerView = contentView.findViewById(R.id.recycleViewAuthorizeManagement);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getActivity());
        // getPermissions runs once here, so the rows reflect the manifest and the check state at
        // view creation.
        recyclerView.setAdapter(new NormalAdapter(getPermissions()));
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addItemDecoration(new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL));
        StatusBarUtil.setColorNoTranslucentWithSkin(getActivity(), getResources().getColor(android.R.color.white));
        return contentView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Focusing the root view lets the key listener catch back; only the key-up runs backTask
        // and is consumed.
        getView().setFocusableInTouchMode(true);
        getView().requestFocus();
        getView().setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if( event.getAction() == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK){
                    backTask();
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * Inner class so it can call the fragment's getString and getFragmentManager; it binds each
     * permission to a row and turns a tap into a detail page.
     */
    public class NormalAdapter extends RecyclerView.Adapter<NormalAdapter.VH>  {

        private List<ZenritecPermission> mDatas;

        public NormalAdapter(List<ZenritecPermission> zenritecPermissions){
            mDatas = zenritecPermissions;
        }

        @Override
        public int getItemCount() {
            return mDatas == null ? 0: mDatas.size();
        }

        @Override
        public void onBindViewHolder(VH vh, final int position) {
            // The row title fills the format string with the app label from the metadata and the
            // permission title; the subtitle comes straight from getSubTitle().
            vh.title.setText(getString(R.string.authorize_management_title,
                    MetaDataUtil.getAppLabel(vh.view.getContext()), getString(mDatas.get(position).getTitle())));
            vh.subTitle.setText(getString(mDatas.get(position).getSubTitle()));
            vh.view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    // position is captured when the row is bound, so the click opens the
                    // permission that row shows.
                    bundle.putSerializable(PARAM_PERMISSION, mDatas.get(position));
                    // The detail page is added on top of this list in R.id.content rather than
                    // replacing it, and the commit tolerates state loss, so a tap after the state
                    // is saved does not throw.
                    AuthorizeDetailFragment authorizeDetailFragment = new AuthorizeDetailFragment();
                    authorizeDetailFragment.setArguments(bundle);
                    //显示详情
                    getFragmentManager().beginTransaction().add(R.id.content, authorizeDetailFragment).commitAllowingStateLoss();
                }
            });
        }

        @Override
        public VH onCreateViewHolder(ViewGroup parent, int viewType) {
            return new VH(LayoutInflater
                    .from(parent.getContext())
                    .inflate(R.layout.item_permission, parent, false));
        }

        /**
         * Holds the row's two text views and its root view, which takes the click listener.
         */
        public class VH extends RecyclerView.ViewHolder {
            public final TextView title;
            public final TextView subTitle;
            public final View view;
            public VH(View itemView) {
                super(itemView);
                title = itemView.findViewById(R.id.permissionTitle);
                subTitle = itemView.findViewById(R.id.permissionSubTitle);
                view = itemView;
            }
        }
    }
}
