/*
 * Static helpers that put words into the user's collect books (word lists) and take them out
 * again, driven by RxJava chains. Brush-plan words go into the plan's own collect book, which is
 * reused or created. Single words and word lists open a CollectionDialog listing the books. A
 * toggle either removes a word from the only book or adds it to the first one. The dialog and
 * toggle paths show a loading dialog first and hide it when their chain ends, and results are
 * broadcast on RxBus as WordCollectEvent and TypedIdHolder.
 */
package collect2;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.analytics.TrackingHelper;
import app.api.ApiHolder;
import app.book.Book;
import app.book.BrushWrongWordListRequest;
import app.brush.plan.BrushPlanDetail;
import app.collect.CollectBook;
import app.event.TypedIdHolder;
import app.event.WordCollectEvent;
import app.recite.model.WordListResponse;
import app.base2.ApiResponse;
import app.storage.DisposingObserver;
import question.Word;
import com.zenritec.recite.base.rx.RxSchedulers;
import app.lifecycle.AutoDisposeUtils;

import com.google.android.material.snackbar.Snackbar;
import com.zenritec.recite.base.BaseActivity;
import com.zenritec.recite.cache.WordListRepository;
import com.zenritec.recite.ui.brushword.BrushWordManager;
import com.zenritec.recite.ui.learnnew.learn.widget.CollectToastContainer;
import com.zenritec.recite.utils.ReciteSettings;
import kotlin.Unit;
import com.zenritec.recite.utils.ToastHelper;
import com.zenritec.recite.utils.UserSession;
import com.zenritec.recite.widget.dialog.CollectionDialog;
import com.torlalin.enviornment.utils.CollectionUtils;
import com.torlalin.enviornment.utils.GsonUtils;
import com.torlalin.enviornment.utils.LogUtil;
import com.torlalin.enviornment.utils.ScreenUtils2;
import com.torlalin.enviornment.utils.StringUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicInteger;

import kotlin.Triple;

import com.torlalin.enviornment.rxbus.RxBus;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.subjects.PublishSubject;

import org.jetbrains.annotations.NotNull;

public final class CollectManager {
   /**
    * Copies the brush words, then finds or creates the collect book tied to the current brush
    * plan. It adds the words to that book through CollectResponseMapper, records the book id and
    * reports the plan's wrong words before calling back. A non-null listener gets (true, book) on
    * emission or (false, null) on any error in the chain. The subscription is bound to the
    * activity's lifecycle.
    */
   public static void collectBrushWords(BaseActivity activity, List<BrushPlanDetail> brushWords, final CollectManager.CollectCallback listener) {
      final ArrayList words = new ArrayList<>();
      words.addAll(brushWords);
      final Book planInfo = BrushWordManager.getInstance().loadPlanInfo();
      final String collectBookId = planInfo.getCollectBookId();
      final String planName = planInfo.getName();
      WordListRepository.getInstance().fetchCollectList().flatMap(new Function<List<CollectBook>, Observable<ApiResponse<CollectBook>>>() {
         @Override
         public Observable<ApiResponse<CollectBook>> apply(@NotNull List<CollectBook> collectList) throws Exception {
            // Reuse the plan's collect book if it still exists, otherwise create a new one
            CollectBook existing = null;
            // A book matches only when both the fetched list and the plan's stored id are
            // non-empty; with no stored id a new book is created.
            if (!CollectionUtils.isEmpty(collectList) && !StringUtils.isEmpty(collectBookId)) {
               for (CollectBook book : collectList) {
                  if (book.word_list_book_id.equals(collectBookId)) {
                     existing = book;
                     break;
                  }
               }
            }
            // The found book is wrapped in a code-0 response so it goes through
            // CollectResponseMapper the same way as the reply from createCollectAsync.
            if (existing != null) {
               ApiResponse<CollectBook> response = new ApiResponse<>();
               response.setCode(0);
               response.setData(existing);
               return Observable.just(response);
            }
            // The plan name is cut to its first 12 characters before a suffix is chosen, so a
            // 20-character name becomes its 12-character prefix, or that prefix plus -N when the
            // prefix is already taken.
            String name = CollectManager.generateUniquePlanName(planName.length() > 12 ? planName.substring(0, 12) : planName, collectList);
            return WordListRepository.getInstance().createCollectAsync(name, "word_collection_cover_001", "");
         }
      }).switchMap(new CollectResponseMapper(words)).doOnNext(collect -> reportBrushWrongWords(planInfo, activity, collect)).compose(RxSchedulers.ioToMain()).as(AutoDisposeUtils.bindLifecycle(activity)).subscribe(new Consumer<CollectBook>() {
         @Override
         public void accept(CollectBook collect) throws Exception {
            CollectManager.CollectCallback callback = listener;
            if (callback != null) {
               callback.onCollectResult(true, collect);
            }

         }
      }, new Consumer<Throwable>() {
         @Override
         public void accept(Throwable throwable) throws Exception {
            throwable.printStackTrace();
            CollectManager.CollectCallback callback = listener;
            if (callback != null) {
               callback.onCollectResult(false, null);
            }

         }
      });
   }

   /**
    * Wraps one word in a list and opens the dialog with operation type 2, which also looks up
    * which books already hold the word. A null word or a context that is not a FragmentActivity
    * gives (false, null) to the listener directly, because the dialog needs an activity's fragment
    * manager.
    */
   public static void collectSingleWord(Context context, Word wordContent, CollectManager.CollectCallback listener, boolean forceDark) {
      if (wordContent != null && context instanceof FragmentActivity) {
         LinkedList<Word> words = new LinkedList<>();
         words.add(wordContent);
         collectWords(context, words, 2, listener, forceDark);
      } else {
         listener.onCollectResult(false, null);
      }
   }

   /**
    * Loads the user's collect books and opens CollectionDialog over them, then hides the loading
    * dialog. Type 2 uses the first entry of words, so the list must not be empty; it combines the
    * book list with a server search for that word so books already holding it are marked and
    * counted. Other types skip the search, leave the count at 0 and pass the books unfiltered.
    * context must be a FragmentActivity for showCollectDialog's cast. An empty book list or a
    * failed request shows a toast instead of the dialog.
    */
   public static void collectWords(final Context context, final List<Word> words, final int operationType, final CollectManager.CollectCallback listener, final boolean forceDark) {
      // Filled by markCollectedBooks during the type-2 lookup and read once in onNext; it stays 0
      // for other types.
      final AtomicInteger collectedCount = new AtomicInteger(0);
      if (operationType == 2) {
         HashMap map = new HashMap<>();
         // The search request is a single JSON string under the key req, holding uid and word.
         map.put("uid", UserSession.getInstance().getUuid());
         map.put("word", words.get(0).getWord());
         HashMap<String, Object> params = new HashMap<>();
         params.put("req", GsonUtils.toJsonSafe(map));
         // combineLatest waits until both the book list and the search reply have arrived before
         // marking. A non-OK search reply yields an empty list, which ends in the toast branch
         // below.
         Observable.combineLatest(WordListRepository.getInstance().fetchCollectList(), ApiHolder.getCollectApi().searchWordCollected(params), (collectList, response) -> markCollectedBooks(collectedCount, collectList, response)).compose(RxSchedulers.ioToMain()).doOnSubscribe(new ShowLoadingOnSubscribe(context)).subscribe(new DisposingObserver<List<CollectBook>>() {
            @Override
            public void onError(Throwable throwable) {
               throwable.printStackTrace();
               CollectManager.hideLoading(context);
               ToastHelper.showNetworkError();
            }

            @Override
            public void onNext(List<CollectBook> data) {
               if (CollectionUtils.isEmpty(data)) {
                  CollectManager.hideLoading(context);
                  ToastHelper.showSafely("");
               } else {
                  CollectManager.showCollectDialog(context, words, operationType, data, collectedCount.get(), listener, forceDark);
                  CollectManager.hideLoading(context);
               }

            }
         });
      } else {
         // Loading is shown when the subscription starts, through the Alt consumer; the error here
         // is not printed, unlike in the type-2 branch.
         WordListRepository.getInstance().fetchCollectList().compose(RxSchedulers.ioToMain()).doOnSubscribe(new ShowLoadingOnSubscribeAlt(context)).subscribe(new DisposingObserver<List<CollectBook>>() {
            @Override
            public void onError(Throwable throwable) {
               CollectManager.hideLoading(context);
               ToastHelper.showNetworkError();
            }

            @Override
            public void onNext(@NotNull List<CollectBook> data) {
               if (CollectionUtils.isEmpty(data)) {
                  CollectManager.hideLoading(context);
                  ToastHelper.showSafely("");
               } else {
                  CollectManager.showCollectDialog(context, words, operationType, data, collectedCount.get(), listener, forceDark);
                  CollectManager.hideLoading(context);
               }

            }
         });
      }

   }

   /**
    * Opens the dialog for several words with operation type 1. A non-activity context, or a null
    * or empty list, does nothing, and the listener is not called.
    */
   public static void collectWordList(Context context, List<Word> srcList, CollectManager.CollectCallback listener) {
      if (context instanceof FragmentActivity && srcList != null && !srcList.isEmpty()) {
         collectWords(context, srcList, 1, listener, false);
      }
   }

   /**
    * Like the other Unchecked wrappers, it calls the throwing method and rethrows any checked
    * exception unchanged through sneakyThrow.
    */
   public static ObservableSource checkSingleBookCollectUnchecked(Word word, List collectList) {
      try {
         return checkSingleBookCollect(word, collectList);
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   /**
    * Decides how to uncollect a word. With exactly one book it deletes the word from that book and
    * maps the reply to Triple(TRUE, response, bookId). With zero books, or two or more, it emits
    * Triple(FALSE, null, null), and handleUncollectResult answers that by opening the dialog so
    * the user can choose. Example: three books give the FALSE triple and send no delete request.
    */
   public static ObservableSource checkSingleBookCollect(Word word, List collectList) throws Exception {
      ArrayList words = new ArrayList<>();
      words.add(word);
      if (collectList.size() == 1) {
         return WordListRepository.getInstance().deleteWordsFromCollect(((CollectBook) collectList.get(0)).word_list_book_id, words).map(response -> wrapUncollectResult(collectList, (ApiResponse) response));
      } else {
         return Observable.just(new Triple(Boolean.FALSE, null, null));
      }
   }

   /**
    * Runs from doFinally, so on success, error or disposal it completes the subject returned by
    * toggleCollectWithSnackbar, re-enables the clicked view and hides the loading dialog.
    */
   public static void completeUncollectClick(PublishSubject subject, View view, BaseActivity activity) throws Exception {
      subject.onComplete();
      view.setEnabled(true);
      hideLoading(activity);
   }

   public static void completeUncollectClickUnchecked(PublishSubject subject, View view, BaseActivity activity) {
      try {
         completeUncollectClick(subject, view, activity);
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   /**
    * Same steps as completeUncollectClick, used for the collect path.
    */
   public static void completeCollectClick(PublishSubject subject, View view, BaseActivity activity) throws Exception {
      subject.onComplete();
      view.setEnabled(true);
      hideLoading(activity);
   }

   public static void completeCollectClickUnchecked(PublishSubject subject, View view, BaseActivity activity) {
      try {
         completeCollectClick(subject, view, activity);
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   /**
    * For a TRUE triple with a status-OK reply it shows a success toast and posts a
    * WordCollectEvent with collected false, plus a TypedIdHolder of type 2 for the book id. A
    * failed reply shows the server message instead. A FALSE triple means no single book was
    * edited, so the collect dialog opens with no listener.
    */
   public static void handleUncollectResult(Word word, BaseActivity activity, boolean forceDark, Triple result) throws Exception {
      if ((Boolean) result.getFirst()) {
         ApiResponse response = (ApiResponse) result.getSecond();
         if (response.isStatusOK()) {
            ToastHelper.showSafely("\u53d6\u6d88\u6536\u85cf\u6210\u529f");
            RxBus.getDefault().post(new WordCollectEvent(word.getWord(), false, (String) result.getThird()));
            RxBus.getDefault().post(new TypedIdHolder(2, (String) result.getThird(), 1));
         } else {
            ToastHelper.showSafely(response.getMsg());
         }
      } else {
         collectSingleWord(activity, word, null, forceDark);
      }
   }

   public static void handleUncollectResultUnchecked(Word word, BaseActivity activity, boolean forceDark, Triple result) {
      try {
         handleUncollectResult(word, activity, forceDark, result);
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   /**
    * Takes the book id from the first list entry; checkSingleBookCollect calls this only when the
    * list holds exactly one book.
    */
   public static Triple wrapUncollectResult(List collectList, ApiResponse response) throws Exception {
      return new Triple<>(Boolean.TRUE, response, ((CollectBook) collectList.get(0)).word_list_book_id);
   }

   public static Triple wrapUncollectResultUnchecked(List collectList, ApiResponse response) {
      try {
         return wrapUncollectResult(collectList, response);
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   // Keeps word lists other than types 3 and 4 and marks those that already contain the word
   public static List markCollectedBooks(AtomicInteger collectedCount, List collectList, ApiResponse response) throws Exception {
      // Every kept book gets showCollected set, but only books whose id appears in the reply are
      // marked collected, and each match adds one to collectedCount. Example: books A (type 1), B
      // (type 3) and C (type 2) with reply ids [C] return [A, C], with C marked and a count of 1.
      if (response.isStatusOK()) {
         List<String> collectedIds = ((WordListResponse) response.getData()).word_list_ids;
         LinkedList result = new LinkedList<>();
         for (CollectBook book : (List<CollectBook>) collectList) {
            if (book != null) {
               int type = book.word_list_type;
               if (type != 3 && type != 4) {
                  book.setShowCollected(true);
                  if (!CollectionUtils.isEmpty(collectedIds) && collectedIds.contains(book.word_list_book_id)) {
                     book.setCollected(true);
                     collectedCount.incrementAndGet();
                  }
                  result.add(book);
               }
            }
         }
         return result;
      }
      // A non-OK reply drops all books, so collectWords shows its empty-list toast rather than a
      // dialog.
      return new ArrayList<>();
   }

   public static List markCollectedBooksUnchecked(AtomicInteger collectedCount, List collectList, ApiResponse response) {
      try {
         return markCollectedBooks(collectedCount, collectList, response);
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   /**
    * Only a BaseActivity has a loading dialog; any other context is ignored here and in
    * showLoading.
    */
   public static void hideLoading(Context context) {
      if (context instanceof BaseActivity) {
         ((BaseActivity) context).hiddenLoadingDialog();
      }

   }

   public static void hideLoadingUnchecked(Context context) {
      hideLoading(context);
   }

   /**
    * Returns newPlanName when no book name starts with it. Otherwise it gathers those names, notes
    * any exact match and the largest numeric -N suffix, and appends -(max+1). Example: base Plan
    * with books Plan, Plan-2 and Planner gives Plan-3; Planner is skipped because it lacks the
    * dash, and a name like Plan-x is ignored because its suffix does not parse.
    */
   public static String generateUniquePlanName(String newPlanName, List<CollectBook> collectList) {
      ArrayList matchedNames = new ArrayList<>();
      String baseName = newPlanName + "";
      if (CollectionUtils.isEmpty(collectList)) {
         return baseName;
      } else {
         for (int i = 0; i < collectList.size(); ++i) {
            String name = collectList.get(i).word_list_name;
            // word_list_name is read without a null check, so every book in the list must carry a
            // name.
            if (name.startsWith(baseName)) {
               matchedNames.add(name);
            }
         }

         if (matchedNames.isEmpty()) {
            return baseName;
         } else {
            boolean exactMatch = false;
            Iterator iterator = matchedNames.iterator();
            int maxSuffix = 0;

            while (iterator.hasNext()) {
               String name = (String) iterator.next();
               if (name.equals(baseName)) {
                  exactMatch = true;
               } else if (name.startsWith(baseName + "-")) {
                  try {
                     String suffix = name.substring((baseName + "-").length());
                     maxSuffix = Math.max(maxSuffix, Integer.parseInt(suffix));
                  } catch (NumberFormatException ignored) {
                  }
               }
            }

            String result;
            // With no exact match and no positive suffix, for example when only Planner exists,
            // the base name is returned unchanged; a list holding only Plan-1 still gives Plan-2.
            if (!exactMatch && maxSuffix <= 0) {
               result = baseName + "";
            } else {
               StringBuilder builder = new StringBuilder();
               builder.append(baseName);
               builder.append("-");
               builder.append(maxSuffix + 1);
               result = builder.toString();
            }

            return result;
         }
      }
   }

   public static String uniquePlanName(String newPlanName, List collectList) {
      return generateUniquePlanName(newPlanName, collectList);
   }

   /**
    * Stores the collect book id on the current brush plan, then sends the plan id, the book id and
    * a report type to the data-sync API. Plan type 1 sends 0 and any other type sends 1. The id is
    * stored before either id is parsed as a long, so a non-numeric id still leaves it saved; the
    * NumberFormatException is logged and the collect chain carries on. Success and failure of the
    * report are only logged.
    */
   public static void reportBrushWrongWords(Book book, BaseActivity activity, CollectBook collect) throws Exception {
      try {
         BrushWordManager.getInstance().updateCollectBookId(collect.word_list_book_id);
         long planId = Long.parseLong(book.getId());
         long collectBookId = Long.parseLong(collect.word_list_book_id);
         int reportType = book.getType() == 1 ? 0 : 1;
         ApiHolder.getDataSyncApi().reportSpeedBrushWrongWordList(new BrushWrongWordListRequest(reportType, planId, collectBookId)).compose(RxSchedulers.ioToMain()).as(AutoDisposeUtils.bindLifecycle(activity)).subscribe(CollectManager::logReportSuccess, CollectManager::logReportError);
      } catch (Exception exception) {
         Log.e("CollectManager", "handleBrushWordCollect reportSpeedBrushWrongWordList: ", exception);
      }
   }

   public static void reportBrushWrongWordsUnchecked(Book book, BaseActivity activity, CollectBook collect) {
      try {
         reportBrushWrongWords(book, activity, collect);
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   public static void logReportSuccess(ApiResponse response) throws Exception {
      LogUtil.debug("reportSpeedBrushWrongWordList: " + response);
   }

   public static void logReportSuccessUnchecked(ApiResponse response) {
      try {
         logReportSuccess(response);
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   public static void logReportError(Throwable throwable) throws Exception {
      LogUtil.error("reportSpeedBrushWrongWordList: " + throwable);
   }

   public static void logReportErrorUnchecked(Throwable throwable) {
      try {
         logReportError(throwable);
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   /**
    * Passes copies of the words and books to CollectionDialog through a Bundle as Serializable
    * LinkedLists, along with the collected count, the operation type and the dark flag. The
    * listener is assigned straight to the dialog's field. context must be a FragmentActivity for
    * the cast at show time.
    */
   public static void showCollectDialog(Context context, List<Word> srcList, int operateType, List<CollectBook> collectList, int collectCount, CollectManager.CollectCallback listener, boolean forceDark) {
      Bundle bundle = new Bundle();
      bundle.putSerializable("collect.words", new LinkedList<>(srcList));
      bundle.putSerializable("collect.wordBooks", new LinkedList<>(collectList));
      bundle.putInt("collect.collectCount", collectCount);
      bundle.putInt("operation_type", operateType);
      bundle.putBoolean("collect_force_dark", forceDark);
      CollectionDialog dialog = (CollectionDialog) Fragment.instantiate(context, CollectionDialog.class.getName(), bundle);
      Objects.requireNonNull(dialog);
      dialog.listener = listener;
      dialog.setCancelable(true);
      dialog.show(((FragmentActivity) context).getSupportFragmentManager());
   }

   public static void showCollectDialogUnchecked(Context context, List srcList, int operateType, List collectList, int collectCount, CollectManager.CollectCallback listener, boolean forceDark) {
      showCollectDialog(context, srcList, operateType, collectList, collectCount, listener, forceDark);
   }

   /**
    * pair holds the book the word went into and a success flag. On success it shows a transparent
    * Snackbar carrying a CollectToastContainer, closes it on tap, saves the tip setting, uploads a
    * tracking event, and posts a WordCollectEvent with collected true plus a TypedIdHolder of type
    * 1 for the book. A null book opens the collect dialog instead. A book with a false flag shows
    * nothing.
    */
   public static void showCollectToast(View view, BaseActivity activity, Word word, boolean forceDark, Pair pair) throws Exception {
      if (pair.first != null && (Boolean) pair.second) {
         // Length -2 is Snackbar.LENGTH_INDEFINITE, which the next line replaces with 2000 ms; a
         // null view falls back to the activity's content view.
         final Snackbar snackbar = Snackbar.make(view == null ? activity.findViewById(android.R.id.content) : view, "", -2);
         snackbar.setDuration(2000);
         snackbar.getView().setBackgroundColor(Color.TRANSPARENT);
         snackbar.getView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               snackbar.dismiss();
            }
         });
         CollectToastContainer container = (CollectToastContainer) LayoutInflater.from(activity).inflate(com.zenritec.recite.R.layout.collect_custom_toast, null);
         container.bind(activity, word, (CollectBook) pair.first, snackbar, forceDark);
         addSnackbarView(snackbar, container, 0);
         snackbar.show();
         TrackingHelper.uploadEvent3("collect_toast_show");
         ReciteSettings.getInstance().saveCollectTip(1);
         RxBus.getDefault().post(new WordCollectEvent(word.getWord(), true, ((CollectBook) pair.first).word_list_book_id));
         RxBus.getDefault().post(new TypedIdHolder(1, ((CollectBook) pair.first).word_list_book_id, 1));
      } else if (pair.first == null) {
         collectSingleWord(activity, word, null, forceDark);
      }

   }

   public static void showCollectToastUnchecked(View view, BaseActivity activity, Word word, boolean forceDark, Pair pair) {
      try {
         showCollectToast(view, activity, word, forceDark, pair);
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   /**
    * Inserts view into the Snackbar's layout at index, full width, 70 dp above the bottom and
    * vertically centred (gravity 16 is Gravity.CENTER_VERTICAL). The cast requires the Snackbar's
    * view to be a Snackbar.SnackbarLayout, and index 0 places the view ahead of the Snackbar's own
    * content.
    */
   public static void addSnackbarView(Snackbar snackbar, View view, int index) {
      View snackbarView = snackbar.getView();
      snackbarView.setBackgroundColor(Color.TRANSPARENT);
      ViewGroup group = (Snackbar.SnackbarLayout) snackbarView;
      LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
      params.bottomMargin = ScreenUtils2.dp2px(70.0F);
      params.gravity = 16;
      group.addView(view, index, params);
   }

   /**
    * These Throwable-taking helpers ignore the error and all show the same retry toast.
    */
   public static void showDefaultError(Throwable throwable) {
      ToastHelper.showNetworkErrorRetry();
   }

   public static void showDismissError(Throwable throwable) throws Exception {
      ToastHelper.showNetworkErrorRetry();
   }

   public static void showLoading(Context context) {
      if (context instanceof BaseActivity) {
         ((BaseActivity) context).showLoadingDialog();
      }

   }

   /**
    * The Disposable is ignored; these showLoading variants only match the shape of a doOnSubscribe
    * consumer.
    */
   public static void showLoadingOnBind(Context context, Disposable disposable) {
      showLoading(context);
   }

   public static void showLoadingOnCollect(Context context, Disposable disposable) throws Exception {
      showLoading(context);
   }

   public static void showLoadingOnRefresh(Context context, Disposable disposable) throws Exception {
      showLoading(context);
   }

   public static void showLoadingOnSave(Context context, Disposable disposable) {
      showLoading(context);
   }

   public static void showNetworkError(Throwable throwable) {
      ToastHelper.showNetworkErrorRetry();
   }

   public static void showRetryError(Throwable throwable) throws Exception {
      ToastHelper.showNetworkErrorRetry();
   }

   /**
    * Same as toggleCollectWithSnackbar with no Snackbar anchor, so the collect toast attaches to
    * the activity's content view.
    */
   public static Observable<Unit> toggleCollect(BaseActivity context, View clickView, boolean oldCollectState, boolean forceDark, Word word) {
      return toggleCollectWithSnackbar(context, clickView, oldCollectState, forceDark, word, null);
   }

   /**
    * Flips the collect state of one word. It shows loading and disables clickView at once. When
    * oldCollectState is true it runs the uncollect path through checkSingleBookCollect; when false
    * it adds the word to the first collect book and shows the toast. This code only completes the
    * returned subject, from doFinally, so callers can wait on the end of the request; a later
    * subscriber to the finished PublishSubject gets onComplete straight away. Both chains are
    * bound to clickView's lifecycle, and their errors show a retry toast.
    */
   public static Observable<Unit> toggleCollectWithSnackbar(BaseActivity context, View clickView, boolean oldCollectState, boolean forceDark, Word word, View snackBarView) {
      PublishSubject subject = PublishSubject.create();
      showLoading(context);
      clickView.setEnabled(false);
      if (oldCollectState) {
         WordListRepository.getInstance().fetchCollectList().switchMap(collectList -> (ObservableSource<Object>) checkSingleBookCollect(word, collectList)).compose(RxSchedulers.ioToMain()).doFinally(() -> completeUncollectClick(subject, clickView, context)).as(AutoDisposeUtils.bindLifecycle(clickView)).subscribe(result -> handleUncollectResult(word, context, forceDark, (Triple) result), SilentErrorConsumer.INSTANCE);
      } else {
         ArrayList<Word> words = new ArrayList<>();
         words.add(word);
         WordListRepository.getInstance().addWordsToFirstCollect(words).compose(RxSchedulers.ioToMain()).doFinally(() -> completeCollectClick(subject, clickView, context)).as(AutoDisposeUtils.bindLifecycle(clickView)).subscribe(pair -> showCollectToast(snackBarView, context, word, forceDark, pair), ErrorToastConsumer.INSTANCE);
      }

      return subject;
   }

   // Rethrows a checked exception without declaring it
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      // The cast to T is unchecked and erased, so the original throwable propagates as is. The
      // RuntimeException return type only lets callers write throw sneakyThrow(...), and the
      // method never returns.
      throw (T) thrown;
   }

   /**
    * Calls from this file pass true with the book the words went into, or false with null.
    */
   public interface CollectCallback {
      void onCollectResult(boolean success, CollectBook collect);
   }
}
