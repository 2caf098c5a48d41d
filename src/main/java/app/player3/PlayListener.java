/*
 * Reports the item index, URL, Word and data source code of what starts playing.
 */
package app.player3;

import question.Word;

public interface PlayListener {
  void onPlay(int index, String url, Word word,int dataSource);
}
