/*
 * Declares TimeInfo, a start and end SimpleTime pair, as the element type of the list GetTimes
 * returns.
 */
package com.beldevio.kllrt;

import com.beldevio.kllrt.Navigation.Navigation;

import java.util.ArrayList;

public class TimeHelper {

   public ArrayList<TimeInfo> GetTimes(Navigation nav)
   {
      return null;
   }

   class TimeInfo
   {
      SimpleTime Start;
      SimpleTime End;
   }
}
