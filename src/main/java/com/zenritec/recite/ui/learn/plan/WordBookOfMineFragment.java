/*
 * Lists the user's own plan word books. loadPlans and initData each fetch plans from
 * PlanRepository, turn each plan into a WordBookOverview marked as in plan, and copy the result
 * into the inherited books list before calling refreshBooks. sortPlans does the shared work: it
 * orders plans in reverse of their natural order, rebuilds planBooks and records doing and done
 * plan ids on viewModel. loadPlans also posts the book count as a MineCountEvent on RxBus. Both
 * chains are composed with RxSchedulers.ioToMain and bound to the fragment's lifecycle through
 * AutoDisposeUtils.
 */
package com.zenritec.recite.ui.learn.plan;

import event.MineCountEvent;
import app.plan.StudyPlan;
import app.wordbook.WordBookOverview;
import app.wordbook.WordBookRepository2;

import com.torlalin.enviornment.rxbus.RxBus;

import com.zenritec.recite.R;
import com.zenritec.recite.cache.PlanRepository;
import com.zenritec.recite.utils.ToastHelper;
import com.torlalin.enviornment.utils.CollectionUtils;

import io.reactivex.functions.Function;
import io.reactivex.functions.Consumer;

import io.reactivex.annotations.NonNull;

import app.lifecycle.AutoDisposeUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.concurrent.Callable;

import io.reactivex.Single;

import com.zenritec.recite.base.rx.RxSchedulers;

/**
 * 我的·
 */
public class WordBookOfMineFragment extends DalviRixBookMenu2ChildFragment {
  @Override
  public void loadPlans(StudyPlan preloadPlan) {
    // The dialog is hidden in both the success and the error path below.
    showLoadingDialog();
    PlanRepository.getInstance().getPlans(1, 4)
        .map(new Function<List<? extends StudyPlan>, List<WordBookOverview>>() {
          @Override
          public List<WordBookOverview> apply(@NonNull List<? extends StudyPlan> plans) throws Exception {
            // The map step returns the fragment's own planBooks list as rebuilt by sortPlans, and
            // accept then copies its entries into books.
            planBooks.clear();
            sortPlans(plans);
            return planBooks;
          }
        })
        .compose(RxSchedulers.ioToMain())
        .as(AutoDisposeUtils.bindLifecycle(this))
        .subscribe(new Consumer<List<WordBookOverview>>() {
          @Override
          public void accept(List<WordBookOverview> wordBookOverviews) throws Exception {
            hiddenLoadingDialog();
            // A null list leaves books and the display unchanged and posts no count event, but the
            // dialog is still hidden.
            if (wordBookOverviews != null) {
              books.clear();
              books.addAll(wordBookOverviews);
              MineCountEvent event= new MineCountEvent();
              event.setCount(wordBookOverviews.size());
              // Subscribers receive the size of the loaded list; for example, three plans give a
              // count of 3.
              RxBus.getDefault().post(event);
              refreshBooks();
            }
          }
        }, new Consumer<Throwable>() {
          @Override
          public void accept(Throwable throwable) throws Exception {
            hiddenLoadingDialog();
            // Any failure in the fetch or in the mapping ends here with a retry toast, and books
            // is left as it was.
            ToastHelper.showNetworkErrorRetry();
          }
        });
  }

  /**
   * Empty override, so no banner is set up for this list.
   */
  @Override
  public void initBanner() {

  }

  @Override
  public int getRootViewResource() {
    return R.layout.fragment_recycler_word_book_menu_2;
  }

  @Override
  public void initData() {
    Single.fromCallable(new Callable<List<WordBookOverview>>() {
      @Override
      public List<WordBookOverview> call() throws Exception {
        List<WordBookOverview> list = new ArrayList<>();
        // blockingFirst waits for the repository's first emission. The raw list is then sorted in
        // place, so its elements must be Comparable or the sort throws.
        List plans = (List) PlanRepository.getInstance().getPlansForTypes(1, 4).blockingFirst();
        if (!CollectionUtils.isEmpty(plans)) {
          // Sorting and then reversing gives descending natural order.
          Collections.sort(plans);
          Collections.reverse(plans);
          list.clear();
          for (StudyPlan plan : (List<StudyPlan>) plans) {
            // The returned overview is used at once, so a null result throws and reaches the error
            // consumer below.
            WordBookOverview overview = WordBookRepository2.getWordBookById(plan.getBelong_id());
            list.add(overview);
            overview.isInPlan = true;
            overview.mPlan = plan;
          }
          // sortPlans rebuilds planBooks and the id sets on viewModel from the same plans; the
          // local list built above is what reaches the subscriber.
          sortPlans(plans);
        }
        return list;
      }
    }).compose(RxSchedulers.ioToMain()).as(AutoDisposeUtils.bindLifecycle(this))
        .subscribe(new Consumer<List<WordBookOverview>>() {
          @Override
          public void accept(List<WordBookOverview> wordBookOverviews) throws Exception {
            // An empty result shows the empty state and leaves books untouched.
            if (!CollectionUtils.isEmpty(wordBookOverviews)) {
              planBooks.clear();
              planBooks.addAll(wordBookOverviews);
              books.clear();
              books.addAll(planBooks);
              refreshBooks();
            } else {
              mStatusView.showEmpty();
            }
          }
        }, new Consumer<Throwable>() {
          @Override
          public void accept(Throwable throwable) throws Exception {
            // Errors are only printed to standard output; no toast or empty state is shown.
            System.out.println(throwable.getMessage());
          }
        });
  }

  public final void getData() {
  }

  /**
   * No arguments are set, because the data comes from PlanRepository.
   */
  public static WordBookOfMineFragment newInstance() {
    return new WordBookOfMineFragment();
  }

  @Override
  public void sortPlans(List<? extends StudyPlan> targetPlans) {
    // A new set is built on every call, so doingPlanIds never keeps ids from earlier calls, while
    // donePlanIds is added to in place and keeps them.
    HashSet<String> doingPlanIds = new HashSet<>();
    if (targetPlans != null && !targetPlans.isEmpty()) {
      // Sorts the caller's list in place, then reverses it into descending natural order.
      Collections.sort(targetPlans);
      Collections.reverse(targetPlans);
      planBooks.clear();
      for (StudyPlan plan : targetPlans) {
        WordBookOverview overview = WordBookRepository2.getWordBookById(plan.getBelong_id());
        overview.isInPlan = true;
        overview.mPlan = plan;
        planBooks.add(overview);
        if (plan.isDoing()) {
          doingPlanIds.add(plan.getBelong_id());
        }
        if (plan.isDone()) {
          viewModel.donePlanIds.add(plan.getBelong_id());
        }
        if (plan.isDoing() && plan.getIs_current() == 1) {
          try {
            Integer.parseInt(plan.getBelong_id());
          } catch (NumberFormatException e) {
            e.printStackTrace();
          }
        }
      }
    }
    // This runs even for a null or empty list, which resets doingPlanIds to an empty set.
    viewModel.doingPlanIds = doingPlanIds;
  }

  @Override
  public void onResume() {
    super.onResume();
    getData();
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
  }
}
