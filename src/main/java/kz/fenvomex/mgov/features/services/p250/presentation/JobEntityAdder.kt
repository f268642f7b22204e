/*
 * Adds a received job entry to the fragment's jobs adapter and to the view model's
 * workOrEducationPlace list.
 */
package kz.fenvomex.mgov.features.services.p250.presentation

class JobEntityAdder(val fragment: P250MainScreenFragment) : Function1<AddJobSpaceFragment.JobEntity, Unit> {
	override operator fun invoke(it: AddJobSpaceFragment.JobEntity) {
		fragment.jobsAdapter.addItem(it)
		fragment.p250ViewModel.workOrEducationPlace.add(it)
	}
}
