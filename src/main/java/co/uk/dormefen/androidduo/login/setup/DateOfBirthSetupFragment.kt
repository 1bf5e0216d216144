/*
 * Lets the user pick a date of birth on a DatePicker and keeps the latest pick as a string.
 * Tapping next passes that string to the shared setup view model.
 */
package co.uk.dormefen.androidduo.login.setup

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import co.uk.dormefen.androidduo.databinding.FragmentDobAppSetupBinding
import co.uk.dormefen.androidduo.login.setup.viewmodel.AppSetUpViewModel
import co.uk.dormefen.networkv4.utils.convertMillisToFormatted
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.core.component.KoinComponent
import java.util.Calendar

class DateOfBirthSetupFragment : Fragment(), KoinComponent {

    private val viewModel : AppSetUpViewModel by activityViewModel()

    /**
     * Set in onCreateView before any listener can fire, so next never reads it uninitialised.
     */
    private lateinit var dateOfBirth: String

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val binding = FragmentDobAppSetupBinding.inflate(inflater, container,false)
        val calendar = Calendar.getInstance()
        val datePickerCalendar = Calendar.getInstance()
        // Used as maxDate, so dates less than 15 years before today cannot be picked.
        datePickerCalendar.add(Calendar.YEAR, -15)
        val defaultCalendar = Calendar.getInstance().apply { add(Calendar.YEAR, -18) }
        // The default is 18 years before today in yyyy-MM-dd form, so tapping next without
        // touching the picker still sends a date.
        dateOfBirth = convertMillisToFormatted(defaultCalendar.timeInMillis, "yyyy-MM-dd")
        binding.datePicker.maxDate = datePickerCalendar.timeInMillis
        // The picker opens on the same date as the default string. The listener adds 1 because
        // monthOfYear starts at zero, and it does not pad, so monthOfYear 2 with day 9 gives
        // "year-3-9".
        binding.datePicker.init(calendar.get(Calendar.YEAR) - 18,
            calendar.get(Calendar.MONTH),
            calendar.get(Calendar.DAY_OF_MONTH)
        ) { _, year, monthOfYear, dayOfMonth ->
            dateOfBirth = "$year-${monthOfYear + 1}-$dayOfMonth"
        }
        binding.nextButton.setOnClickListener {
            viewModel.updateDateOfBirth(dateOfBirth)
        }

        return binding.root
    }
}
