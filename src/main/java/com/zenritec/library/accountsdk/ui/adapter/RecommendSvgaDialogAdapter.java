/*
 * Shows recommendation cards, binding each RecommandBean.En item to a RecommendCardView that plays
 * an SVGA animation. Items arrive through setData or setDataEmpty. Each view holder registers its
 * card in mAllList. The two animation methods walk that list through RxJava, deliver on the main
 * thread and add their subscriptions to the CompositeDisposable the caller supplied. On low-memory
 * devices both animation methods return at once. The optional SvgaAdapterInterface is passed to
 * each card when it is bound, and it is told to play music when startToEndItemAnimal picks its
 * chosen card.
 */
package com.zenritec.library.accountsdk.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.zenritec.recite.R;
import com.zenritec.library.accountsdk.bean.operation.RecommandBean;
import com.zenritec.library.accountsdk.ui.recommand.RecommendCardView;
import com.zenritec.library.accountsdk.utils.L;
import com.zenritec.library.accountsdk.utils.Utils;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

public class RecommendSvgaDialogAdapter extends RecyclerView.Adapter<RecommendSvgaDialogAdapter.MainViewHolder> {
    /**
     * Backing list for the item count; setData replaces it wholesale and setDataEmpty empties it.
     */
    private List<RecommandBean.En> mRecommandLists = new ArrayList<>();
    private LayoutInflater inflater;
    private CompositeDisposable compositeDisposable;
    private Context mContext;
    private boolean isLowMemoryDevice = false;
    private boolean mScreenPortrait = true;
    /**
     * Holds one entry per card view created by a holder, in creation order, not one per data item.
     * Nothing in this class removes entries, so indexes into it follow holder creation rather than
     * adapter position.
     */
    private List<RecommendCardView> mAllList = new ArrayList<>();
    private SvgaAdapterInterface mSvgaAdapterInterface;

    public static final int ITEM_TYPE_CONTENT = 0;

    public RecommendSvgaDialogAdapter(Context context, boolean mLowMemoryDevice, CompositeDisposable disposable) {
        inflater = LayoutInflater.from(context);
        this.compositeDisposable = disposable;
        this.mContext = context;
        this.isLowMemoryDevice = mLowMemoryDevice;
        // Read once here, so a later orientation change does not alter the value passed to the
        // cards.
        this.mScreenPortrait = context.getResources().getBoolean(R.bool.screen_portrait);
    }

    @Override
    public int getItemCount() {
        return mRecommandLists.size();
    }


    @Override
    public void onBindViewHolder(MainViewHolder holder, int position) {
        if (holder instanceof MainViewHolder) {
            holder.bindData(mRecommandLists.get(position));
            holder.bindListener(position);
            // Spacer views pad the row's ends: the first item shows only the start spacer, the
            // last only the end spacer, and middle items neither. With a single item, position 0
            // wins, so that lone card gets no end spacer.
            if (position == 0) {
                holder.startSpaceView.setVisibility(View.VISIBLE);
                holder.endSpaceView.setVisibility(View.GONE);
            } else if (position == getItemCount() - 1) {
                holder.startSpaceView.setVisibility(View.GONE);
                holder.endSpaceView.setVisibility(View.VISIBLE);
            } else {
                holder.startSpaceView.setVisibility(View.GONE);
                holder.endSpaceView.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public MainViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = inflater.inflate(R.layout.activity_recommand_item, parent, false);
        return new MainViewHolder(itemView, isLowMemoryDevice);
    }


    class MainViewHolder extends RecyclerView.ViewHolder {
        RecommendCardView recommandCardView;
        View startSpaceView;
        View endSpaceView;

        public MainViewHolder(View itemView, boolean isLowMemoryDevice) {
            super(itemView);
            startSpaceView = itemView.findViewById(R.id.start_spcace_view);
            endSpaceView = itemView.findViewById(R.id.end_spcace_view);
            recommandCardView = itemView.findViewById(R.id.activity_recommand_item_card);
            recommandCardView.setLowMemoryDevice(isLowMemoryDevice);
            // Each card is added once, when its holder is made, and recycling reuses it; the
            // contains check keeps the same view from being registered twice.
            if (!mAllList.contains(recommandCardView)) {
                mAllList.add(recommandCardView);
            }

        }

        public void bindData(RecommandBean.En bean) {
            recommandCardView.setSVGAnimal(compositeDisposable, mScreenPortrait, bean, mSvgaAdapterInterface);
        }

        public void bindListener(int position) {
        }
    }


    /**
     * Null or empty input is ignored and the current items stay on screen; setDataEmpty is the way
     * to clear them.
     */
    public void setData(List<RecommandBean.En> data) {
        if (null != data && data.size() > 0) {
            mRecommandLists.clear();
            mRecommandLists.addAll(data);
            notifyDataSetChanged();
        }
    }

    public void setDataEmpty() {
        mRecommandLists.clear();
        notifyDataSetChanged();
    }


    public void setSvgaAdapterInterface(SvgaAdapterInterface mSvgaAdapterInterface) {
        this.mSvgaAdapterInterface = mSvgaAdapterInterface;
    }

    public interface SvgaAdapterInterface {
        void playNewMusic();

        void playClickMusic();
    }

    public synchronized void startToEndItemAnimal(final int start, final int finalEnd) {
        if (isLowMemoryDevice) {
            return;
        }
        // Holds the largest frame count seen so far and the id of that card; it is an array so the
        // anonymous classes can update it.
        final int maxFrame[] = {0, 0};
        if (!Utils.isEmpty(mAllList)) {
            Observable mDisposable = Observable.create(new ObservableOnSubscribe<RecommendCardView>() {
                @Override
                public void subscribe(ObservableEmitter<RecommendCardView> emitter) throws Exception {
                    // start and finalEnd are inclusive indexes into mAllList. An index past its
                    // end throws inside subscribe, and Observable.create routes that to the error
                    // consumer, which only logs it after the earlier cards have been emitted.
                    for (int i = start; i <= finalEnd; i++) {
                        RecommendCardView view = mAllList.get(i);
                        // Only cards not yet shown compete. With frames 10, 30 and 20 in range,
                        // the maximum moves from 10 to 30 and that card's id is kept; the strict
                        // comparison keeps the first card on a tie.
                        if (!view.isAddShow.get() && view.getItemViewFrame() > maxFrame[0]) {
                            maxFrame[0] = view.getItemViewFrame();
                            maxFrame[1] = view.getItemViewId();
                        } else if (!view.isAddShow.get() && isLowMemoryDevice) {
                            maxFrame[1] = view.getItemViewId();
                        }
                        // Once a card is marked shown, later calls still restart its animation but
                        // never pick it again for the music.
                        view.isAddShow.set(true);
                        emitter.onNext(view);
                    }
                    emitter.onComplete();
                }
            });
            // With no subscribeOn, the loop runs on the calling thread while observeOn queues
            // delivery to the main thread. When this is called from the main thread, the loop
            // finishes before any accept runs, so every card is compared against the final chosen
            // id.
            compositeDisposable.add(mDisposable.observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<RecommendCardView>() {
                @Override
                public void accept(RecommendCardView recommendCardView) throws Exception {
                    // Every card in range starts its animation; only the chosen card also triggers
                    // playNewMusic.
                    if (recommendCardView.getItemViewId() == maxFrame[1]) {
                        recommendCardView.startSvgAnimal(null);
                        if (!isLowMemoryDevice) {
                            recommendCardView.getItemViewFrame();
                            recommendCardView.getFps();
                        }
                        if (mSvgaAdapterInterface != null) {
                            mSvgaAdapterInterface.playNewMusic();
                        }
                    } else {
                        recommendCardView.startSvgAnimal(null);
                    }
                }
            }, new Consumer<Throwable>() {
                @Override
                public void accept(Throwable throwable) throws Exception {
                    L.v(throwable.toString());
                }
            }));
        }
    }

    /**
     * 在主线程开始播放所有卡片的动画
     */
    public void startViewAnimal() {
        if (isLowMemoryDevice) {
            return;
        }
        if (!Utils.isEmpty(mAllList)) {
            // Starts the animation of every registered card, whatever its isAddShow flag or
            // position; errors are silently dropped.
            Observable mDisposable = Observable.fromIterable(mAllList);
            compositeDisposable.add(mDisposable.observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<RecommendCardView>() {
                @Override
                public void accept(RecommendCardView recommendCardView) throws Exception {
                    recommendCardView.startSvgAnimal(null);
                }
            }, new Consumer<Throwable>() {
                @Override
                public void accept(Throwable throwable) throws Exception {
                }
            }));
        }
    }

    @Override
    public int getItemViewType(int position) {
        // There is only one view type, so any holder can be recycled for any position.
        return ITEM_TYPE_CONTENT;
    }
}
