/*
 * Abstract ViewModel base type that declares no members of its own.
 */
package com.eldaria.userterminal.fragment.base

import androidx.lifecycle.ViewModel

abstract class BaseViewModel : ViewModel()
