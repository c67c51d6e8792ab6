/*
 * Adds nothing, so subclasses still supply getContent as BaseFragment requires.
 */
package com.selnelor.app.core.base;

public abstract class PlainFragment extends BaseFragment {

}
