/*
 * Declares no state or behaviour; CalendarFragment requests one through ViewModelProvider.
 */
package io.sydarix.strong.main.feed

import androidx.lifecycle.ViewModel

class CalendarViewModel : ViewModel() {

}
