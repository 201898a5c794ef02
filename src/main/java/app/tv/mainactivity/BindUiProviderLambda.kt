/*
 * Waits until the activity is started, then collects the view model's provider flow and passes
 * each emitted Provider to ProviderManager.shared.setProvider.
 */
package app.tv.mainactivity

import androidx.lifecycle.whenStarted
import eu.obvano.data.model.Provider
import eu.obvano.tv.activities.MultivendorProviderActivity
import app.detail.ProviderManager
import kotlinx.coroutines.flow.FlowCollector

/**
 * Получает текущего провайдера и сохраняет его
 * */
class BindUiProviderLambda(private val activity: MultivendorProviderActivity) {
	
	suspend operator fun invoke(): Unit = activity.whenStarted {
		CollectProviderLambda(activity).invoke()// stores the current provider
	}
	
	class CollectProviderLambda(private val activity: MultivendorProviderActivity) {
		suspend operator fun invoke(): Unit = activity.viewModel.providers.collect(ProviderSaver)
		
		/**
		 * Stateless singleton, so every collection shares this one instance.
		 */
		private object ProviderSaver : FlowCollector<Provider> {
			override suspend fun emit(value: Provider) {
				ProviderManager.shared.setProvider(value)
			}
		}
	}
}
