/*
 * Shows the personal records of one exercise as a list. The activity is started with a combined
 * exercise id and asks the injected presenter to load the data. The presenter sends back a title
 * and a flat list of header and record rows, and the activity passes those rows to its adapter.
 * The presenter is built during injection, and its constructor already reads the user from the
 * repository.
 */
package io.sydarix.strong.main.exercises.records_detail

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.recyclerview.widget.LinearLayoutManager
import dagger.android.AndroidInjection
import io.sydarix.strong.common.BaseActivity
import io.sydarix.strong.data.models.realm.User
import io.sydarix.strong.databinding.ActivityExerciseRecordsDetailBinding
import javax.inject.Inject

class ExerciseRecordsDetailActivity : BaseActivity(), ExerciseRecordsDetailContract.View {

    @Inject
    lateinit var presenter: ExerciseRecordsDetailPresenter

    private lateinit var binding : ActivityExerciseRecordsDetailBinding

    private val adapter by lazy { ExerciseRecordsDetailAdapter() }

    companion object {
        /**
         * Intent extra key: startForExercise writes it and onCreate reads it, so both must use
         * this same constant.
         */
        private const val KEY_EXERCISE_ID = "key_exercise_id"

        fun startForExercise(from: Context, combinedExerciseId: String) {
            val intent = Intent(from, ExerciseRecordsDetailActivity::class.java)
            intent.putExtra(KEY_EXERCISE_ID, combinedExerciseId)
            from.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, so presenter is set before anything below uses it.
        AndroidInjection.inject(this)

        super.onCreate(savedInstanceState)
        binding = ActivityExerciseRecordsDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)

        initToolbar()
        if (intent == null) {
            finish()
            return
        }

        binding.recyclerView.adapter = adapter
        binding.recyclerView.layoutManager = LinearLayoutManager(this)

        // The extra must be present: !! throws if the activity was started without
        // startForExercise.
        val exerciseCombinedId = intent.getStringExtra(KEY_EXERCISE_ID)!!
        presenter.initUI(exerciseCombinedId)
    }

    private fun initToolbar() {
        setSupportActionBar(binding.toolbar)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun setTitle(title: String) {
        supportActionBar?.title = title
    }

    override fun addPersonalRecordsView(user: User, records: List<Any>) {
        adapter.setData(records)
    }
}
