package subjects;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.subjects.PublishSubject;

/**
 * The progress events of one extraction: setProgress publishes a percentage to the observers
 * subscribed through observeOn.
 */
public final class EventSubject {
    public final PublishSubject<Integer> subject = PublishSubject.create();

    public Observable<Integer> observeOn(Scheduler scheduler) {
        return this.subject.observeOn(scheduler);
    }

    public void setProgress(int progress) {
        this.subject.onNext(progress);
    }
}
