/*
 * Integer constants for four word-list fragment types, numbered one to four.
 */
package app.recite.event;

public interface FragmentType {
    int ReviewWordListFragment=1;
    int LearnWordListFragment=2;
    int LifeWordListFragment=3;
    int LearntMasterWordFragment=4;
}
