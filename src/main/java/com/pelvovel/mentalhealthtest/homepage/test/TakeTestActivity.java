package com.pelvovel.mentalhealthtest.homepage.test;

import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdRequest;
import com.pelvovel.mentalhealthtest.R;
import com.pelvovel.mentalhealthtest.base.BaseActivity;
import com.pelvovel.mentalhealthtest.databinding.ActivityTakeTestBinding;
import com.pelvovel.mentalhealthtest.response.Datum;
import com.pelvovel.mentalhealthtest.response.Questions;
import com.pelvovel.mentalhealthtest.response.TestResult;
import com.pelvovel.mentalhealthtest.utils.AppPreferences;
import com.pelvovel.mentalhealthtest.utils.Bus;
import com.pelvovel.mentalhealthtest.utils.Constants;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.List;

/**
 * Shows one question at a time and adds up the chosen answer positions into a score. When it
 * finishes, it stores a TestResult for the score screen.
 */
public class TakeTestActivity extends BaseActivity implements TakeTestAdapter.ItemClick {


    ActivityTakeTestBinding binding;

    List<Questions> questionsList;
    Datum datum;
    TakeTestAdapter adapter;
    Disposable subscription;

    /**
     * questionCount is 1-based. The default of 25 applies only until a Datum supplies its own
     * count.
     */
    int resultScore = 0, numberObtained = 0, questionCount = 1, totalQuestion = 25;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_take_test);
        setSupportActionBar(binding.toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        binding.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // The screen is built only after a Datum arrives on the bus, so it stays empty until one
        // is posted. Only the first one is taken, so a finished test never reacts to the next
        // test's Datum; a screen closed before one arrives lets go of the bus in onDestroy.
        subscription = Bus.toObservable().take(1).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object object) {
                if (object instanceof Datum) {
                    datum = (Datum) object;
                    init();
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        subscription.dispose();
    }

    private void init() {
        binding.adView.loadAd(new AdRequest.Builder().build());

        if (datum != null) {
            questionsList = datum.getQuestionsList();
            totalQuestion = datum.getNoOfQuestions();
        }

        // The maximum is the question count, so the bar is full on the last question.
        binding.progressHorizontal.setMax(totalQuestion);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        binding.recyclerView.setLayoutManager(layoutManager);
        binding.recyclerView.setHasFixedSize(true);

        adapter = new TakeTestAdapter(this, this);
        binding.recyclerView.setAdapter(adapter);

        makeQuestions(questionCount);

        binding.btnNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                makeQuestions(++questionCount);
            }
        });

    }

    /**
     * number is 1-based, and the list is read at number - 1. Before showing a new question or
     * storing the result, this adds the pick made on the previous screen and then resets it.
     * Pressing Next without choosing adds 0.
     */
    private void makeQuestions(int number) {
        resultScore += numberObtained;
        numberObtained = 0;
        if (number <= totalQuestion) {
            binding.tvQuestion.setText(questionsList.get(number - 1).getQues());
            binding.tvNumber.setText("Question " + number + "/" + totalQuestion);
            binding.progressHorizontal.setProgress(number);
            adapter.updateAnswers(questionsList.get(number - 1).getAnswersList(), -1);
        } else {
            TestResult testResult = new TestResult();
            testResult.setTestType(datum.getName());
            testResult.setNumberObtained(resultScore);
            testResult.setTreatment(datum.getTreatement());
            AppPreferences.putObject(Constants.RESULT_SCORE, testResult);
            setResult(RESULT_OK);
            finish();
        }
    }

    @Override
    public void onItemClick(int number) {
        // The score for an answer is its position in the list, so the first option scores 0.
        numberObtained = number;
        adapter.selectedPostion(number);
    }
}
