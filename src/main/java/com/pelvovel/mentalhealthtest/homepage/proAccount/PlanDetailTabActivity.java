/*
 * Shows the personalized-result and recommended tabs only when a stored test result exists and its
 * test type appears, ignoring case, in the stored list of purchased tests. Both are read from
 * AppPreferences when the activity is created. A missing result, missing purchase data or an
 * unpurchased type leads to an alert instead, and the pager is then never set up.
 */
package com.pelvovel.mentalhealthtest.homepage.proAccount;

import android.os.Bundle;

import androidx.databinding.DataBindingUtil;

import com.pelvovel.mentalhealthtest.R;
import com.pelvovel.mentalhealthtest.base.BaseActivity;
import com.pelvovel.mentalhealthtest.databinding.ActivityPlanDetailTabBinding;
import com.pelvovel.mentalhealthtest.homepage.proAccount.personalised.PersonalizedResultFragment;
import com.pelvovel.mentalhealthtest.homepage.proAccount.recommended.RecommendedFragment;
import com.pelvovel.mentalhealthtest.response.PurchasedListData;
import com.pelvovel.mentalhealthtest.response.TestResult;
import com.pelvovel.mentalhealthtest.utils.AppPreferences;
import com.pelvovel.mentalhealthtest.utils.Constants;

public class PlanDetailTabActivity extends BaseActivity {

    ActivityPlanDetailTabBinding binding;
    TestResult testResult;
    PurchasedListData listData;
    boolean isPurchased=false;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding= DataBindingUtil.setContentView(this,R.layout.activity_plan_detail_tab);
        testResult=AppPreferences.getObject(Constants.RESULT_SCORE,TestResult.class);
        listData=AppPreferences.getObject(Constants.PURCHASED_TEST,PurchasedListData.class);
        if(testResult==null){
            showAlert(getString(R.string.please_take_test),"Alert",true);
        }else{
            // With no purchase data at all, the same purchase alert is shown as when the type is
            // not in the list.
            if(listData!=null){

                for(int i=0;i<listData.getPurchasedList().size();i++){
                    // One match anywhere in the list is enough to open the tabs.
                    if(listData.getPurchasedList().get(i).equalsIgnoreCase(testResult.getTestType())){
                        isPurchased=true;
                    }
                }

                if(isPurchased){
                    setUpViewPager();
                }else{
                    showAlert(getString(R.string.please_purchase_one_plan),"Alert",true);
                }
            }else{
                showAlert(getString(R.string.please_purchase_one_plan),"Alert",true);
            }
        }
    }

    private void setUpViewPager() {
        ViewPagerAdapter adapter=new ViewPagerAdapter(getSupportFragmentManager());
        // The first tab is built with the treatment text of the stored result.
        adapter.addFrag(new PersonalizedResultFragment(testResult.getTreatment()),"Personalized Results");
        adapter.addFrag(new RecommendedFragment(),"Recommended");
        binding.viewPager.setAdapter(adapter);
        // Runs after the pager has its adapter so the tab layout can create one tab per page.
        binding.tabLayout.setupWithViewPager(binding.viewPager);
    }
}
