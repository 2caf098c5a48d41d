/*
 * On subscription it adds the mapper's words to the given book through WordListRepository and
 * hands the emitter to a WordSizeCallback, which emits the book when the repository reports back.
 * Nothing here completes the emitter.
 */
package collect2;

import app.collect.CollectBook;

import com.zenritec.recite.cache.WordListRepository;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import org.jetbrains.annotations.NotNull;

public class CoverEmitter implements ObservableOnSubscribe<CollectBook> {
   public final CollectResponseMapper mapper;
   public final CollectBook collect;

   public CoverEmitter(final CollectResponseMapper mapper, final CollectBook collect) {
      this.mapper = mapper;
      this.collect = collect;
   }

   @Override
   public void subscribe(@NotNull ObservableEmitter<CollectBook> emitter) throws Exception {
      WordListRepository.getInstance().addWordsWithCallback(this.collect.word_list_book_id, this.mapper.words, new WordSizeCallback(this, emitter));
   }
}
