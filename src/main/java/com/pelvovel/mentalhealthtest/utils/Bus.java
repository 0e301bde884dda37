/*
 * Process-wide event bus in which every sent object goes to one shared subject, and each new
 * subscriber first gets the latest item, then later ones.
 */
package com.pelvovel.mentalhealthtest.utils;

import io.reactivex.Observable;
import io.reactivex.subjects.BehaviorSubject;

import java.util.ArrayList;

public final class Bus {

  private static BehaviorSubject<Object> bus = BehaviorSubject.create();

  public static void send(Object object) {
    bus.onNext(object);
  }

  public static void send(ArrayList<Object> object){
    bus.onNext(object);
  }

  public static Observable<Object> toObservable() {
    return bus;
  }
}
