/*
 * Runs one screen of a vehicle valuation form made of 29 groups of choice buttons: 22 groups with
 * five choices, one with six and six with two. onCreateView inflates the layout, and initView
 * clears the stored choices and routes every choice button's taps to onClick. onClick maps the
 * tapped button's id to a score and asks setBackDrawable to colour that button and grey the rest
 * of its group. It then writes the score as a string into that group's field. ClickNext runs from
 * the Next button, reads all 29 string fields and moves on to MyJobFragment only when none is
 * empty, so those fields are the state that tapping and submitting share.
 */
package co.in.telvotia.valuation.autoinspekt.fragment.stepthree;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import co.in.telvotia.valuation.autoinspekt.autoinspekt.R;
import co.in.telvotia.valuation.autoinspekt.fragment.MyJobFragment;
import co.in.telvotia.valuation.autoinspekt.util.Util;

/**
 * The fragment is itself the click listener for every choice button, which is why initView passes
 * this to setOnClickListener. The Next button uses its own anonymous listener instead.
 */
public class RetailCVValuationStepThreeFragment extends Fragment implements View.OnClickListener {

    /**
     * Root of the inflated layout. setBackDrawable finds the other buttons of a group through it
     * by id, so it must be set before any choice tap is handled.
     */
    View view;

    /**
     * Buttons are grouped by name prefix, and the number suffix gives the choice within the group;
     * btNext2W submits the step. The choice buttons are looked up each time initView runs and are
     * used there only to register listeners, because onClick works from the tapped View and layout
     * ids.
     */
    Button btNext2W, butLB1, butLB2, butLB3, butLB4, butLB5, butLB6, butBF1, butBF2, butBF3, butBF4, butBF5, butRH1, butRH2, butRH3,
            butRH4, butRH5, butBRear1, butBRear2, butBRear3, butBRear4, butBRear5, butBLH1, butBLH2, butBLH3, butBLH4, butBLH5,
            butCVF1, butCVF2, butCVF3, butCVF4, butCVF5, butBumF1, butBumF2, butBumF3, butBumF4, butBumF5, butLLT1, butLLT2, butLLT3, butLLT4, butLLT5,
            butOTC1, butOTC2, butOTC3, butOTC4, butOTC5, butCE1, butCE2, butCE3, butCE4, butCE5, butCI1, butCI2, butCI3, butCI4, butCI5,
            butSteering1, butSteering2, butSteering3, butSteering4, butSteering5, butIP1, butIP2, butIP3, butIP4, butIP5, butABS1, butABS2, butEF1, butEF2, butEF3,
            butEF4, butEF5, butTF1, butTF2, butTF3, butTF4, butTF5, butAxl1, butAxl2, butAxl3, butAxl4, butAxl5, butCFC1, butCFC2, butCFC3, butCFC4, butCFC5,
            butSFR1, butSFR2, butSFR3, butSFR4, butSFR5, butIFS1, butIFS2, butIFS3, butIFS4, butIFS5,
            butBattery1, butBattery2, butBattery3, butBattery4, butBattery5, butStarter1, butStarter2, butStarter3,
            butStarter4, butStarter5, butAlternator1, butAlternator2, butAlternator3, butAlternator4, butAlternator5,
            butHLTL1, butHLTL2, butHLTL3, butHLTL4, butHLTL5, butRC1, butRC2, butIns1, butIns2,
            butRP1, butRP2, butRT1, butRT2, butFC1, butFC2;

    /**
     * One field per group holds the chosen score as a string: "1" to "5" for five-button groups,
     * up to "6" for butLB, and "1" or "2" for the two-button groups. An empty string means nothing
     * in that group has been tapped yet, and ClickNext refuses to continue while any field is
     * empty.
     */
    String butLB="", butBF="", butRH="", butBRear="", butBLH="", butCVF="", butBumF="", butLLT="", butOTC="", butCE="", butCI="",
            butSteering="",butIP="", butABS="", butEF="", butTF="", butAxl="", butCFC="", butSFR="", butIFS="", butBattery="", butStarter="", butAlternator="",
            butHLTL="", butRC="", butIns="", butRP="", butRT="", butFC="";

    /**
     * Computed from the runtime class, so a subclass would log under its own simple name.
     */
    String TAG=getClass().getSimpleName();

    /**
     * Inflates the layout, wires the Next button and then runs initView. The order matters because
     * initView looks up buttons in the view that was just inflated.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Logged on every view creation, including a rebuilt view, which also resets all scores
        // through initView.
        Log.i(TAG, "onCreateView");


        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself. container is still passed so the root gets its layout params.
        view = inflater.inflate(R.layout.valuation_stepthree_repo_cv,container,false);

        // Looked up separately from the choice buttons because it has its own listener and onClick
        // does not handle it.
        btNext2W = (Button) view.findViewById(R.id.btNext2W);

        // An anonymous listener keeps the Next button out of the shared switch in onClick.
        btNext2W.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Validation and navigation happen only here and never in onClick, so tapping a
                // choice button never leaves the screen.
                ClickNext();
            }
        });

        this.view=view;

        // Runs on every view creation, so a recreated view starts with all 29 groups empty,
        // whatever was chosen on an earlier view.
        initView(view);
        // The fragment manager places this returned root into container.
        return view;
    }




    /*
    Description--> Method for initializing views
     */

    public void initView(View view){

        // Clears the scores before binding, so the stored state matches a layout on which nothing
        // has been tapped yet. Without this, scores left from an earlier view would let ClickNext
        // pass even though no button on the new view has been tapped.
        butLB="";butBF="";butRH="";butBRear="";butBLH="";butCVF="";butBumF="";butLLT="";butOTC="";butCE="";butCI="";
        butSteering="";butIP="";butABS="";butEF="";butTF="";butAxl="";butCFC="";butSFR="";butIFS="";butBattery="";
        butStarter="";butAlternator="";butHLTL="";butRC="";butIns="";butRP="";butRT="";butFC="";

        // Every lookup must succeed: a missing id gives null here, and the matching
        // setOnClickListener call below would then throw.
        butLB1 =(Button)view.findViewById(R.id.butLB1);butLB2 =(Button)view.findViewById(R.id.butLB2);
        butLB3 =(Button)view.findViewById(R.id.butLB3);butLB4 =(Button)view.findViewById(R.id.butLB4);
        butLB5 =(Button)view.findViewById(R.id.butLB5);
        // butLB has a sixth choice, unlike every other group, so onClick uses the six-id overload
        // of setBackDrawable for it.
        butLB6 =(Button)view.findViewById(R.id.butLB6);
        // The BF fields are bound to layout ids spelled butFB. onClick matches those FB ids but
        // writes the butBF score.
        butBF1 =(Button)view.findViewById(R.id.butFB1);butBF2 =(Button)view.findViewById(R.id.butFB2);
        butBF3 =(Button)view.findViewById(R.id.butFB3);butBF4 =(Button)view.findViewById(R.id.butFB4);
        butBF5 =(Button)view.findViewById(R.id.butFB5);
        butRH1 =(Button)view.findViewById(R.id.butRH1);butRH2 =(Button)view.findViewById(R.id.butRH2);
        butRH3 =(Button)view.findViewById(R.id.butRH3);butRH4 =(Button)view.findViewById(R.id.butRH4);
        butRH5 =(Button)view.findViewById(R.id.butRH5);
        butBRear1 =(Button)view.findViewById(R.id.butBRear1);butBRear2 =(Button)view.findViewById(R.id.butBRear2);
        butBRear3 =(Button)view.findViewById(R.id.butBRear3);butBRear4 =(Button)view.findViewById(R.id.butBRear4);
        butBRear5 =(Button)view.findViewById(R.id.butBRear5);
        butBLH1 =(Button)view.findViewById(R.id.butBLH1);butBLH2 =(Button)view.findViewById(R.id.butBLH2);
        butBLH3 =(Button)view.findViewById(R.id.butBLH3);butBLH4 =(Button)view.findViewById(R.id.butBLH4);
        butBLH5 =(Button)view.findViewById(R.id.butBLH5);
        butCVF1 =(Button)view.findViewById(R.id.butCVF1);butCVF2 =(Button)view.findViewById(R.id.butCVF2);
        butCVF3 =(Button)view.findViewById(R.id.butCVF3);butCVF4 =(Button)view.findViewById(R.id.butCVF4);
        butCVF5 =(Button)view.findViewById(R.id.butCVF5);
        butBumF1 =(Button)view.findViewById(R.id.butBumF1);butBumF2 =(Button)view.findViewById(R.id.butBumF2);
        butBumF3 =(Button)view.findViewById(R.id.butBumF3);butBumF4 =(Button)view.findViewById(R.id.butBumF4);
        butBumF5 =(Button)view.findViewById(R.id.butBumF5);
        butLLT1 =(Button)view.findViewById(R.id.butLLT1);butLLT2 =(Button)view.findViewById(R.id.butLLT2);
        butLLT3 =(Button)view.findViewById(R.id.butLLT3);butLLT4 =(Button)view.findViewById(R.id.butLLT4);
        butLLT5 =(Button)view.findViewById(R.id.butLLT5);
        butOTC1 =(Button)view.findViewById(R.id.butOTC1);butOTC2 =(Button)view.findViewById(R.id.butOTC2);
        butOTC3 =(Button)view.findViewById(R.id.butOTC3);butOTC4 =(Button)view.findViewById(R.id.butOTC4);
        butOTC5 =(Button)view.findViewById(R.id.butOTC5);
        butCE1 =(Button)view.findViewById(R.id.butCE1);butCE2 =(Button)view.findViewById(R.id.butCE2);
        butCE3 =(Button)view.findViewById(R.id.butCE3);butCE4 =(Button)view.findViewById(R.id.butCE4);
        butCE5 =(Button)view.findViewById(R.id.butCE5);
        butCI1 =(Button)view.findViewById(R.id.butCI1);butCI2 =(Button)view.findViewById(R.id.butCI2);
        butCI3 =(Button)view.findViewById(R.id.butCI3);butCI4 =(Button)view.findViewById(R.id.butCI4);
        butCI5 =(Button)view.findViewById(R.id.butCI5);
        // The first two steering choices use ids named butSteeringOIC and the last three use
        // butSteering. onClick relies on exactly this mix when it greys the other four.
        butSteering1 =(Button)view.findViewById(R.id.butSteeringOIC1);butSteering2 =(Button)view.findViewById(R.id.butSteeringOIC2);
        butSteering3 =(Button)view.findViewById(R.id.butSteering3);butSteering4 =(Button)view.findViewById(R.id.butSteering4);
        butSteering5 =(Button)view.findViewById(R.id.butSteering5);
        butIP1 =(Button)view.findViewById(R.id.butIP1);butIP2 =(Button)view.findViewById(R.id.butIP2);
        butIP3 =(Button)view.findViewById(R.id.butIP3);butIP4 =(Button)view.findViewById(R.id.butIP4);
        butIP5 =(Button)view.findViewById(R.id.butIP5);
        // ABS is one of the two-button groups: its choices store "1" or "2" and grey only the
        // other button.
        butABS1 =(Button)view.findViewById(R.id.butABS1);butABS2 =(Button)view.findViewById(R.id.butABS2);
        butEF1 =(Button)view.findViewById(R.id.butEF1);butEF2 =(Button)view.findViewById(R.id.butEF2);
        butEF3 =(Button)view.findViewById(R.id.butEF3);butEF4 =(Button)view.findViewById(R.id.butEF4);
        butEF5 =(Button)view.findViewById(R.id.butEF5);
        butTF1 =(Button)view.findViewById(R.id.butTF1);butTF2 =(Button)view.findViewById(R.id.butTF2);
        butTF3 =(Button)view.findViewById(R.id.butTF3);butTF4 =(Button)view.findViewById(R.id.butTF4);
        butTF5 =(Button)view.findViewById(R.id.butTF5);
        butAxl1 =(Button)view.findViewById(R.id.butAxl1);butAxl2 =(Button)view.findViewById(R.id.butAxl2);
        butAxl3 =(Button)view.findViewById(R.id.butAxl3);butAxl4 =(Button)view.findViewById(R.id.butAxl4);
        butAxl5 =(Button)view.findViewById(R.id.butAxl5);
        butCFC1 =(Button)view.findViewById(R.id.butCFC1);butCFC2 =(Button)view.findViewById(R.id.butCFC2);
        butCFC3 =(Button)view.findViewById(R.id.butCFC3);butCFC4 =(Button)view.findViewById(R.id.butCFC4);
        butCFC5 =(Button)view.findViewById(R.id.butCFC5);
        butSFR1 =(Button)view.findViewById(R.id.butSFR1);butSFR2 =(Button)view.findViewById(R.id.butSFR2);
        butSFR3 =(Button)view.findViewById(R.id.butSFR3);butSFR4 =(Button)view.findViewById(R.id.butSFR4);
        butSFR5 =(Button)view.findViewById(R.id.butSFR5);
        butIFS1 =(Button)view.findViewById(R.id.butIFS1);butIFS2 =(Button)view.findViewById(R.id.butIFS2);
        butIFS3 =(Button)view.findViewById(R.id.butIFS3);butIFS4 =(Button)view.findViewById(R.id.butIFS4);
        butIFS5 =(Button)view.findViewById(R.id.butIFS5);
        butBattery1 =(Button)view.findViewById(R.id.butBattery1);butBattery2 =(Button)view.findViewById(R.id.butBattery2);
        butBattery3 =(Button)view.findViewById(R.id.butBattery3);butBattery4 =(Button)view.findViewById(R.id.butBattery4);
        butBattery5 =(Button)view.findViewById(R.id.butBattery5);
        butStarter1 =(Button)view.findViewById(R.id.butStarter1);butStarter2 =(Button)view.findViewById(R.id.butStarter2);
        butStarter3 =(Button)view.findViewById(R.id.butStarter3);butStarter4 =(Button)view.findViewById(R.id.butStarter4);
        butStarter5 =(Button)view.findViewById(R.id.butStarter5);
        butAlternator1 =(Button)view.findViewById(R.id.butAlternator1);butAlternator2 =(Button)view.findViewById(R.id.butAlternator2);
        butAlternator3 =(Button)view.findViewById(R.id.butAlternator3);butAlternator4 =(Button)view.findViewById(R.id.butAlternator4);
        butAlternator5 =(Button)view.findViewById(R.id.butAlternator5);
        butHLTL1 =(Button)view.findViewById(R.id.butHLTL1);butHLTL2 =(Button)view.findViewById(R.id.butHLTL2);
        butHLTL3 =(Button)view.findViewById(R.id.butHLTL3);butHLTL4 =(Button)view.findViewById(R.id.butHLTL4);
        butHLTL5 =(Button)view.findViewById(R.id.butHLTL5);
        // RC, Ins, RP, RT and FC are the remaining two-button groups and are bound the same way as
        // ABS.
        butRC1 =(Button)view.findViewById(R.id.butRC1);butRC2 =(Button)view.findViewById(R.id.butRC2);
        butIns1 =(Button)view.findViewById(R.id.butIns1);butIns2 =(Button)view.findViewById(R.id.butIns2);
        butRP1 =(Button)view.findViewById(R.id.butRP1);butRP2 =(Button)view.findViewById(R.id.butRP2);
        butRT1 =(Button)view.findViewById(R.id.butRT1);butRT2 =(Button)view.findViewById(R.id.butRT2);
        butFC1 =(Button)view.findViewById(R.id.butFC1);butFC2 =(Button)view.findViewById(R.id.butFC2);


        //Setting OnClick on Butons

        butLB1.setOnClickListener(this); butLB2.setOnClickListener(this); butLB3.setOnClickListener(this); butLB4.setOnClickListener(this);
        // Registering this on each button routes every choice tap into the single switch in
        // onClick. A button left out here would never record its score.
        butLB5.setOnClickListener(this);
        butLB6.setOnClickListener(this);
        // Listeners are attached through the BF fields, so getId() later reports the FB layout ids
        // behind them, and those are the ids onClick matches.
        butBF1.setOnClickListener(this); butBF2.setOnClickListener(this); butBF3.setOnClickListener(this); butBF4.setOnClickListener(this);
        butBF5.setOnClickListener(this);
        butRH1.setOnClickListener(this); butRH2.setOnClickListener(this); butRH3.setOnClickListener(this); butRH4.setOnClickListener(this);
        butRH5.setOnClickListener(this);
        butBRear1.setOnClickListener(this); butBRear2.setOnClickListener(this); butBRear3.setOnClickListener(this); butBRear4.setOnClickListener(this);
        butBRear5.setOnClickListener(this);
        butBLH1.setOnClickListener(this); butBLH2.setOnClickListener(this); butBLH3.setOnClickListener(this); butBLH4.setOnClickListener(this);
        butBLH5.setOnClickListener(this);
        butCVF1.setOnClickListener(this); butCVF2.setOnClickListener(this); butCVF3.setOnClickListener(this); butCVF4.setOnClickListener(this);
        butCVF5.setOnClickListener(this);
        butBumF1.setOnClickListener(this); butBumF2.setOnClickListener(this); butBumF3.setOnClickListener(this); butBumF4.setOnClickListener(this);
        butBumF5.setOnClickListener(this);
        butLLT1.setOnClickListener(this); butLLT2.setOnClickListener(this); butLLT3.setOnClickListener(this); butLLT4.setOnClickListener(this);
        butLLT5.setOnClickListener(this);
        butOTC1.setOnClickListener(this); butOTC2.setOnClickListener(this); butOTC3.setOnClickListener(this); butOTC4.setOnClickListener(this);
        butOTC5.setOnClickListener(this);

        butCE1.setOnClickListener(this); butCE2.setOnClickListener(this); butCE3.setOnClickListener(this); butCE4.setOnClickListener(this);
        butCE5.setOnClickListener(this);
        butCI1.setOnClickListener(this); butCI2.setOnClickListener(this); butCI3.setOnClickListener(this); butCI4.setOnClickListener(this);
        butCI5.setOnClickListener(this);

        butSteering1.setOnClickListener(this); butSteering2.setOnClickListener(this); butSteering3.setOnClickListener(this); butSteering4.setOnClickListener(this);
        butSteering5.setOnClickListener(this);
        butIP1.setOnClickListener(this); butIP2.setOnClickListener(this); butIP3.setOnClickListener(this); butIP4.setOnClickListener(this);
        butIP5.setOnClickListener(this);
        butABS1.setOnClickListener(this); butABS2.setOnClickListener(this);

        butEF1.setOnClickListener(this); butEF2.setOnClickListener(this); butEF3.setOnClickListener(this); butEF4.setOnClickListener(this);
        butEF5.setOnClickListener(this);
        butTF1.setOnClickListener(this); butTF2.setOnClickListener(this); butTF3.setOnClickListener(this); butTF4.setOnClickListener(this);
        butTF5.setOnClickListener(this);
        butAxl1.setOnClickListener(this); butAxl2.setOnClickListener(this); butAxl3.setOnClickListener(this); butAxl4.setOnClickListener(this);
        butAxl5.setOnClickListener(this);
        butCFC1.setOnClickListener(this); butCFC2.setOnClickListener(this); butCFC3.setOnClickListener(this); butCFC4.setOnClickListener(this);
        butCFC5.setOnClickListener(this);
        butSFR1.setOnClickListener(this); butSFR2.setOnClickListener(this); butSFR3.setOnClickListener(this); butSFR4.setOnClickListener(this);
        butSFR5.setOnClickListener(this);
        butIFS1.setOnClickListener(this); butIFS2.setOnClickListener(this); butIFS3.setOnClickListener(this); butIFS4.setOnClickListener(this);
        butIFS5.setOnClickListener(this);

        butBattery1.setOnClickListener(this); butBattery2.setOnClickListener(this); butBattery3.setOnClickListener(this); butBattery4.setOnClickListener(this);
        butBattery5.setOnClickListener(this);
        butStarter1.setOnClickListener(this); butStarter2.setOnClickListener(this); butStarter3.setOnClickListener(this); butStarter4.setOnClickListener(this);
        butStarter5.setOnClickListener(this);
        butAlternator1.setOnClickListener(this); butAlternator2.setOnClickListener(this); butAlternator3.setOnClickListener(this); butAlternator4.setOnClickListener(this);
        butAlternator5.setOnClickListener(this);
        butHLTL1.setOnClickListener(this); butHLTL2.setOnClickListener(this); butHLTL3.setOnClickListener(this); butHLTL4.setOnClickListener(this);
        butHLTL5.setOnClickListener(this);
        butRC1.setOnClickListener(this); butRC2.setOnClickListener(this);
        butIns1.setOnClickListener(this); butIns2.setOnClickListener(this);
        butRP1.setOnClickListener(this); butRP2.setOnClickListener(this);
        butRT1.setOnClickListener(this); butRT2.setOnClickListener(this);
        // Last registrations; after this all 128 choice buttons report to onClick.
        butFC1.setOnClickListener(this); butFC2.setOnClickListener(this);
    }

    /**
     * Colours the tapped button by score and greys up to four other buttons of its group, which
     * keeps one selection per group. The five-button and two-button groups use this overload. It
     * must run while the fragment is attached and the view field is set, because it calls
     * getResources() and looks ids up in view.
     */
    public void setBackDrawable(View v,int val, int id1, int id2, int id3, int id4){
        Button but=(Button)v;
        // Scores 1 to 5 pick drawables from vry_bad through bad_btn, avg_btn and gud_btn to
        // vrygud_btn. Any other value leaves v's background unchanged, though the other buttons
        // are still greyed.
        switch(val){
            case 1:
                but.setBackgroundDrawable(getResources().getDrawable(R.drawable.vry_bad));
                break;
            case 2:
                but.setBackgroundDrawable(getResources().getDrawable(R.drawable.bad_btn));
                break;
            case 3:
                but.setBackgroundDrawable(getResources().getDrawable(R.drawable.avg_btn));
                break;
            case 4:
                but.setBackgroundDrawable(getResources().getDrawable(R.drawable.gud_btn));
                break;
            case 5:
                but.setBackgroundDrawable(getResources().getDrawable(R.drawable.vrygud_btn));
                break;
        }
        // A zero id means the slot is empty, which lets a two-button group pass its one other
        // button followed by three zeros; generated resource ids are never zero. Callers never
        // list the tapped button here; if they did, it would be greyed right after being painted.
        if(id1!=0) {
            // Looked up through the fragment's root view, so each nonzero id must name a Button in
            // this layout, or the next line throws on null.
            Button b1 = view.findViewById(id1);
            b1.setBackgroundDrawable(getResources().getDrawable(R.drawable.grey_btn));
        }
        if(id2!=0) {
            Button b2 = view.findViewById(id2);
            b2.setBackgroundDrawable(getResources().getDrawable(R.drawable.grey_btn));
        }
        if(id3!=0) {
            Button b3 = view.findViewById(id3);
            b3.setBackgroundDrawable(getResources().getDrawable(R.drawable.grey_btn));
        }
        if(id4!=0) {
            Button b4 = view.findViewById(id4);
            b4.setBackgroundDrawable(getResources().getDrawable(R.drawable.grey_btn));
        }
    }

    /**
     * Same as the four-id form but with a fifth id, which only the six-button butLB group needs,
     * and it also accepts score 6.
     */
    public void setBackDrawable(View v,int val, int id1, int id2, int id3, int id4, int id5){
        Button but=(Button)v;
        // Scores 1 to 5 map to the same drawables as in the four-id form.
        switch(val){
            case 1:
                but.setBackgroundDrawable(getResources().getDrawable(R.drawable.vry_bad));
                break;
            case 2:
                but.setBackgroundDrawable(getResources().getDrawable(R.drawable.bad_btn));
                break;
            case 3:
                but.setBackgroundDrawable(getResources().getDrawable(R.drawable.avg_btn));
                break;
            case 4:
                but.setBackgroundDrawable(getResources().getDrawable(R.drawable.gud_btn));
                break;
            case 5:
                but.setBackgroundDrawable(getResources().getDrawable(R.drawable.vrygud_btn));
                break;
            // Score 6 reuses the score-5 drawable, so butLB5 and butLB6 look the same when picked,
            // though they store "5" and "6".
            case 6:
                but.setBackgroundDrawable(getResources().getDrawable(R.drawable.vrygud_btn));
                break;
        }
        if(id1!=0) {
            Button b1 = view.findViewById(id1);
            b1.setBackgroundDrawable(getResources().getDrawable(R.drawable.grey_btn));
        }
        if(id2!=0) {
            Button b2 = view.findViewById(id2);
            b2.setBackgroundDrawable(getResources().getDrawable(R.drawable.grey_btn));
        }
        if(id3!=0) {
            Button b3 = view.findViewById(id3);
            b3.setBackgroundDrawable(getResources().getDrawable(R.drawable.grey_btn));
        }
        if(id4!=0) {
            Button b4 = view.findViewById(id4);
            b4.setBackgroundDrawable(getResources().getDrawable(R.drawable.grey_btn));
        }
        // The fifth slot greys the last remaining LB button. For example, tapping butLB3 greys
        // butLB1, butLB2, butLB4, butLB5 and butLB6 across this check and the four above.
        if(id5!=0) {
            Button b5 = view.findViewById(id5);
            b5.setBackgroundDrawable(getResources().getDrawable(R.drawable.grey_btn));
        }
    }

    /**
     * Dispatches every choice tap by the button's id. Each case paints the selection, greys the
     * tapped button's group mates and records the score; this is the only place the score fields
     * change after initView.
     */
    @Override
    public void onClick(View v) {
        // An id with no case falls through the switch and changes nothing. The Next button never
        // reaches this method because it has its own listener.
        switch(v.getId()){
            // Cases are keyed on layout ids, not on Button fields, so renaming a field needs no
            // change here, but renaming a layout id does.
            case R.id.butLB1:
                // Passing five ids selects the six-id overload. The list is the group without the
                // tapped button, in ascending order.
                setBackDrawable(v,1,R.id.butLB2,R.id.butLB3,R.id.butLB4,R.id.butLB5,R.id.butLB6);
                // The score is stored after painting, as a string, so that ClickNext can test it
                // against the empty string.
                butLB="1";
                break;
            case R.id.butLB2:
                setBackDrawable(v,2,R.id.butLB1,R.id.butLB3,R.id.butLB4,R.id.butLB5,R.id.butLB6);
                butLB="2";
                break;
            case R.id.butLB3:
                setBackDrawable(v,3,R.id.butLB1,R.id.butLB2,R.id.butLB4,R.id.butLB5,R.id.butLB6);
                butLB="3";
                break;
            case R.id.butLB4:
                setBackDrawable(v,4,R.id.butLB1,R.id.butLB2,R.id.butLB3,R.id.butLB5,R.id.butLB6);
                butLB="4";
                break;
            case R.id.butLB5:
                setBackDrawable(v,5,R.id.butLB1,R.id.butLB2,R.id.butLB3,R.id.butLB4,R.id.butLB6);
                butLB="5";
                break;
            case R.id.butLB6:
                // Only the six-id overload accepts score 6: tapping butLB6 paints vrygud_btn,
                // greys butLB1 to butLB5 and stores "6".
                setBackDrawable(v,6,R.id.butLB1,R.id.butLB2,R.id.butLB3,R.id.butLB4,R.id.butLB5);
                butLB="6";
                break;

            // This group is matched by the FB ids but writes butBF, the field name ClickNext
            // checks.
            case R.id.butFB1:
                // Four ids select the four-id overload: tapping butFB1 paints vry_bad on it, greys
                // butFB2 to butFB5 and sets butBF to "1".
                setBackDrawable(v,1,R.id.butFB2,R.id.butFB3,R.id.butFB4,R.id.butFB5);
                butBF="1";
                break;
            case R.id.butFB2:
                setBackDrawable(v,2,R.id.butFB1,R.id.butFB3,R.id.butFB4,R.id.butFB5);
                butBF="2";
                break;
            case R.id.butFB3:
                setBackDrawable(v,3,R.id.butFB1,R.id.butFB2,R.id.butFB4,R.id.butFB5);
                butBF="3";
                break;
            case R.id.butFB4:
                setBackDrawable(v,4,R.id.butFB1,R.id.butFB2,R.id.butFB3,R.id.butFB5);
                butBF="4";
                break;
            case R.id.butFB5:
                setBackDrawable(v,5,R.id.butFB1,R.id.butFB2,R.id.butFB3,R.id.butFB4);
                butBF="5";
                break;

            // Choosing again in a group overwrites the earlier score: tapping butRH2 after butRH5
            // paints butRH2 with bad_btn, greys butRH5 along with the others and replaces "5" with
            // "2".
            case R.id.butRH1:
                setBackDrawable(v,1,R.id.butRH2,R.id.butRH3,R.id.butRH4,R.id.butRH5);
                butRH="1";
                break;
            case R.id.butRH2:
                setBackDrawable(v,2,R.id.butRH1,R.id.butRH3,R.id.butRH4,R.id.butRH5);
                butRH="2";
                break;
            case R.id.butRH3:
                setBackDrawable(v,3,R.id.butRH1,R.id.butRH2,R.id.butRH4,R.id.butRH5);
                butRH="3";
                break;
            case R.id.butRH4:
                setBackDrawable(v,4,R.id.butRH1,R.id.butRH2,R.id.butRH3,R.id.butRH5);
                butRH="4";
                break;
            case R.id.butRH5:
                setBackDrawable(v,5,R.id.butRH1,R.id.butRH2,R.id.butRH3,R.id.butRH4);
                butRH="5";
                break;

            // Every five-button group follows one rule: the case for choice n passes n as the
            // score and the other four ids of that group.
            case R.id.butBRear1:
                setBackDrawable(v,1,R.id.butBRear2,R.id.butBRear3,R.id.butBRear4,R.id.butBRear5);
                butBRear="1";
                break;
            case R.id.butBRear2:
                setBackDrawable(v,2,R.id.butBRear1,R.id.butBRear3,R.id.butBRear4,R.id.butBRear5);
                butBRear="2";
                break;
            case R.id.butBRear3:
                setBackDrawable(v,3,R.id.butBRear1,R.id.butBRear2,R.id.butBRear4,R.id.butBRear5);
                butBRear="3";
                break;
            case R.id.butBRear4:
                setBackDrawable(v,4,R.id.butBRear1,R.id.butBRear2,R.id.butBRear3,R.id.butBRear5);
                butBRear="4";
                break;
            case R.id.butBRear5:
                setBackDrawable(v,5,R.id.butBRear1,R.id.butBRear2,R.id.butBRear3,R.id.butBRear4);
                butBRear="5";
                break;

            case R.id.butBLH1:
                setBackDrawable(v,1,R.id.butBLH2,R.id.butBLH3,R.id.butBLH4,R.id.butBLH5);
                butBLH="1";
                break;
            case R.id.butBLH2:
                setBackDrawable(v,2,R.id.butBLH1,R.id.butBLH3,R.id.butBLH4,R.id.butBLH5);
                butBLH="2";
                break;
            case R.id.butBLH3:
                setBackDrawable(v,3,R.id.butBLH1,R.id.butBLH2,R.id.butBLH4,R.id.butBLH5);
                butBLH="3";
                break;
            case R.id.butBLH4:
                setBackDrawable(v,4,R.id.butBLH1,R.id.butBLH2,R.id.butBLH3,R.id.butBLH5);
                butBLH="4";
                break;
            case R.id.butBLH5:
                setBackDrawable(v,5,R.id.butBLH1,R.id.butBLH2,R.id.butBLH3,R.id.butBLH4);
                butBLH="5";
                break;

            // With a middle score, tapping butCVF3 paints avg_btn on it, greys the other four CVF
            // buttons and sets butCVF to "3".
            case R.id.butCVF1:
                setBackDrawable(v,1,R.id.butCVF2,R.id.butCVF3,R.id.butCVF4,R.id.butCVF5);
                butCVF="1";
                break;
            case R.id.butCVF2:
                setBackDrawable(v,2,R.id.butCVF1,R.id.butCVF3,R.id.butCVF4,R.id.butCVF5);
                butCVF="2";
                break;
            case R.id.butCVF3:
                setBackDrawable(v,3,R.id.butCVF1,R.id.butCVF2,R.id.butCVF4,R.id.butCVF5);
                butCVF="3";
                break;
            case R.id.butCVF4:
                setBackDrawable(v,4,R.id.butCVF1,R.id.butCVF2,R.id.butCVF3,R.id.butCVF5);
                butCVF="4";
                break;
            case R.id.butCVF5:
                setBackDrawable(v,5,R.id.butCVF1,R.id.butCVF2,R.id.butCVF3,R.id.butCVF4);
                butCVF="5";
                break;

            case R.id.butBumF1:
                setBackDrawable(v,1,R.id.butBumF2,R.id.butBumF3,R.id.butBumF4,R.id.butBumF5);
                butBumF="1";
                break;
            case R.id.butBumF2:
                setBackDrawable(v,2,R.id.butBumF1,R.id.butBumF3,R.id.butBumF4,R.id.butBumF5);
                butBumF="2";
                break;
            case R.id.butBumF3:
                setBackDrawable(v,3,R.id.butBumF1,R.id.butBumF2,R.id.butBumF4,R.id.butBumF5);
                butBumF="3";
                break;
            case R.id.butBumF4:
                setBackDrawable(v,4,R.id.butBumF1,R.id.butBumF2,R.id.butBumF3,R.id.butBumF5);
                butBumF="4";
                break;
            case R.id.butBumF5:
                setBackDrawable(v,5,R.id.butBumF1,R.id.butBumF2,R.id.butBumF3,R.id.butBumF4);
                butBumF="5";
                break;

            // Tapping butLLT4 paints gud_btn, the score-4 drawable, greys butLLT1, butLLT2,
            // butLLT3 and butLLT5, and stores "4".
            case R.id.butLLT1:
                setBackDrawable(v,1,R.id.butLLT2,R.id.butLLT3,R.id.butLLT4,R.id.butLLT5);
                butLLT="1";
                break;
            case R.id.butLLT2:
                setBackDrawable(v,2,R.id.butLLT1,R.id.butLLT3,R.id.butLLT4,R.id.butLLT5);
                butLLT="2";
                break;
            case R.id.butLLT3:
                setBackDrawable(v,3,R.id.butLLT1,R.id.butLLT2,R.id.butLLT4,R.id.butLLT5);
                butLLT="3";
                break;
            case R.id.butLLT4:
                setBackDrawable(v,4,R.id.butLLT1,R.id.butLLT2,R.id.butLLT3,R.id.butLLT5);
                butLLT="4";
                break;
            case R.id.butLLT5:
                setBackDrawable(v,5,R.id.butLLT1,R.id.butLLT2,R.id.butLLT3,R.id.butLLT4);
                butLLT="5";
                break;

            case R.id.butOTC1:
                setBackDrawable(v,1,R.id.butOTC2,R.id.butOTC3,R.id.butOTC4,R.id.butOTC5);
                butOTC="1";
                break;
            case R.id.butOTC2:
                setBackDrawable(v,2,R.id.butOTC1,R.id.butOTC3,R.id.butOTC4,R.id.butOTC5);
                butOTC="2";
                break;
            case R.id.butOTC3:
                setBackDrawable(v,3,R.id.butOTC1,R.id.butOTC2,R.id.butOTC4,R.id.butOTC5);
                butOTC="3";
                break;
            case R.id.butOTC4:
                setBackDrawable(v,4,R.id.butOTC1,R.id.butOTC2,R.id.butOTC3,R.id.butOTC5);
                butOTC="4";
                break;
            case R.id.butOTC5:
                setBackDrawable(v,5,R.id.butOTC1,R.id.butOTC2,R.id.butOTC3,R.id.butOTC4);
                butOTC="5";
                break;

            // CE and CI come back to back, but a tap in one never greys buttons of the other,
            // because each case lists only its own group's ids.
            case R.id.butCE1:
                setBackDrawable(v,1,R.id.butCE2,R.id.butCE3,R.id.butCE4,R.id.butCE5);
                butCE="1";
                break;
            case R.id.butCE2:
                setBackDrawable(v,2,R.id.butCE1,R.id.butCE3,R.id.butCE4,R.id.butCE5);
                butCE="2";
                break;
            case R.id.butCE3:
                setBackDrawable(v,3,R.id.butCE1,R.id.butCE2,R.id.butCE4,R.id.butCE5);
                butCE="3";
                break;
            case R.id.butCE4:
                setBackDrawable(v,4,R.id.butCE1,R.id.butCE2,R.id.butCE3,R.id.butCE5);
                butCE="4";
                break;
            case R.id.butCE5:
                setBackDrawable(v,5,R.id.butCE1,R.id.butCE2,R.id.butCE3,R.id.butCE4);
                butCE="5";
                break;
            case R.id.butCI1:
                setBackDrawable(v,1,R.id.butCI2,R.id.butCI3,R.id.butCI4,R.id.butCI5);
                butCI="1";
                break;
            case R.id.butCI2:
                setBackDrawable(v,2,R.id.butCI1,R.id.butCI3,R.id.butCI4,R.id.butCI5);
                butCI="2";
                break;
            case R.id.butCI3:
                setBackDrawable(v,3,R.id.butCI1,R.id.butCI2,R.id.butCI4,R.id.butCI5);
                butCI="3";
                break;
            case R.id.butCI4:
                setBackDrawable(v,4,R.id.butCI1,R.id.butCI2,R.id.butCI3,R.id.butCI5);
                butCI="4";
                break;
            case R.id.butCI5:
                setBackDrawable(v,5,R.id.butCI1,R.id.butCI2,R.id.butCI3,R.id.butCI4);
                butCI="5";
                break;


            // The ids to grey mix the OIC ids for choices 1 and 2 with the plain Steering ids for
            // 3 to 5, the same mix initView bound.
            case R.id.butSteeringOIC1:
                setBackDrawable(v,1,R.id.butSteeringOIC2,R.id.butSteering3,R.id.butSteering4,R.id.butSteering5);
                butSteering="1";
                break;
            case R.id.butSteeringOIC2:
                setBackDrawable(v,2,R.id.butSteeringOIC1,R.id.butSteering3,R.id.butSteering4,R.id.butSteering5);
                butSteering="2";
                break;
            case R.id.butSteering3:
                setBackDrawable(v,3,R.id.butSteeringOIC1,R.id.butSteeringOIC2,R.id.butSteering4,R.id.butSteering5);
                butSteering="3";
                break;
            case R.id.butSteering4:
                setBackDrawable(v,4,R.id.butSteeringOIC1,R.id.butSteeringOIC2,R.id.butSteering3,R.id.butSteering5);
                butSteering="4";
                break;
            case R.id.butSteering5:
                setBackDrawable(v,5,R.id.butSteeringOIC1,R.id.butSteeringOIC2,R.id.butSteering3,R.id.butSteering4);
                butSteering="5";
                break;

            // At the top score, tapping butIP5 paints vrygud_btn, greys butIP1 to butIP4 and
            // stores "5".
            case R.id.butIP1:
                setBackDrawable(v,1,R.id.butIP2,R.id.butIP3,R.id.butIP4,R.id.butIP5);
                butIP="1";
                break;
            case R.id.butIP2:
                setBackDrawable(v,2,R.id.butIP1,R.id.butIP3,R.id.butIP4,R.id.butIP5);
                butIP="2";
                break;
            case R.id.butIP3:
                setBackDrawable(v,3,R.id.butIP1,R.id.butIP2,R.id.butIP4,R.id.butIP5);
                butIP="3";
                break;
            case R.id.butIP4:
                setBackDrawable(v,4,R.id.butIP1,R.id.butIP2,R.id.butIP3,R.id.butIP5);
                butIP="4";
                break;
            case R.id.butIP5:
                setBackDrawable(v,5,R.id.butIP1,R.id.butIP2,R.id.butIP3,R.id.butIP4);
                butIP="5";
                break;

            // Two-button groups draw choice 1 with the score-2 drawable and choice 2 with the
            // score-1 drawable, while storing "1" and "2". For example, tapping butABS1 paints
            // bad_btn, greys butABS2 and sets butABS to "1".
            case R.id.butABS1:
                // The three trailing zeros tell setBackDrawable there is only one other button to
                // grey.
                setBackDrawable(v,2,R.id.butABS2,0,0,0);
                butABS="1";
                break;
            case R.id.butABS2:
                // Choice 2 paints vry_bad, greys butABS1 and stores "2".
                setBackDrawable(v,1,R.id.butABS1,0,0,0);
                butABS="2";
                break;

            case R.id.butEF1:
                setBackDrawable(v,1,R.id.butEF2,R.id.butEF3,R.id.butEF4,R.id.butEF5);
                butEF="1";
                break;
            case R.id.butEF2:
                setBackDrawable(v,2,R.id.butEF1,R.id.butEF3,R.id.butEF4,R.id.butEF5);
                butEF="2";
                break;
            case R.id.butEF3:
                setBackDrawable(v,3,R.id.butEF1,R.id.butEF2,R.id.butEF4,R.id.butEF5);
                butEF="3";
                break;
            case R.id.butEF4:
                setBackDrawable(v,4,R.id.butEF1,R.id.butEF2,R.id.butEF3,R.id.butEF5);
                butEF="4";
                break;
            case R.id.butEF5:
                setBackDrawable(v,5,R.id.butEF1,R.id.butEF2,R.id.butEF3,R.id.butEF4);
                butEF="5";
                break;

            case R.id.butTF1:
                setBackDrawable(v,1,R.id.butTF2,R.id.butTF3,R.id.butTF4,R.id.butTF5);
                butTF="1";
                break;
            case R.id.butTF2:
                setBackDrawable(v,2,R.id.butTF1,R.id.butTF3,R.id.butTF4,R.id.butTF5);
                butTF="2";
                break;
            case R.id.butTF3:
                setBackDrawable(v,3,R.id.butTF1,R.id.butTF2,R.id.butTF4,R.id.butTF5);
                butTF="3";
                break;
            case R.id.butTF4:
                setBackDrawable(v,4,R.id.butTF1,R.id.butTF2,R.id.butTF3,R.id.butTF5);
                butTF="4";
                break;
            case R.id.butTF5:
                setBackDrawable(v,5,R.id.butTF1,R.id.butTF2,R.id.butTF3,R.id.butTF4);
                butTF="5";
                break;

            case R.id.butAxl1:
                setBackDrawable(v,1,R.id.butAxl2,R.id.butAxl3,R.id.butAxl4,R.id.butAxl5);
                butAxl="1";
                break;
            case R.id.butAxl2:
                setBackDrawable(v,2,R.id.butAxl1,R.id.butAxl3,R.id.butAxl4,R.id.butAxl5);
                butAxl="2";
                break;
            case R.id.butAxl3:
                setBackDrawable(v,3,R.id.butAxl1,R.id.butAxl2,R.id.butAxl4,R.id.butAxl5);
                butAxl="3";
                break;
            case R.id.butAxl4:
                setBackDrawable(v,4,R.id.butAxl1,R.id.butAxl2,R.id.butAxl3,R.id.butAxl5);
                butAxl="4";
                break;
            case R.id.butAxl5:
                setBackDrawable(v,5,R.id.butAxl1,R.id.butAxl2,R.id.butAxl3,R.id.butAxl4);
                butAxl="5";
                break;

            case R.id.butCFC1:
                setBackDrawable(v,1,R.id.butCFC2,R.id.butCFC3,R.id.butCFC4,R.id.butCFC5);
                butCFC="1";
                break;
            case R.id.butCFC2:
                setBackDrawable(v,2,R.id.butCFC1,R.id.butCFC3,R.id.butCFC4,R.id.butCFC5);
                butCFC="2";
                break;
            case R.id.butCFC3:
                setBackDrawable(v,3,R.id.butCFC1,R.id.butCFC2,R.id.butCFC4,R.id.butCFC5);
                butCFC="3";
                break;
            case R.id.butCFC4:
                setBackDrawable(v,4,R.id.butCFC1,R.id.butCFC2,R.id.butCFC3,R.id.butCFC5);
                butCFC="4";
                break;
            case R.id.butCFC5:
                setBackDrawable(v,5,R.id.butCFC1,R.id.butCFC2,R.id.butCFC3,R.id.butCFC4);
                butCFC="5";
                break;

            case R.id.butSFR1:
                setBackDrawable(v,1,R.id.butSFR2,R.id.butSFR3,R.id.butSFR4,R.id.butSFR5);
                butSFR="1";
                break;
            case R.id.butSFR2:
                setBackDrawable(v,2,R.id.butSFR1,R.id.butSFR3,R.id.butSFR4,R.id.butSFR5);
                butSFR="2";
                break;
            case R.id.butSFR3:
                setBackDrawable(v,3,R.id.butSFR1,R.id.butSFR2,R.id.butSFR4,R.id.butSFR5);
                butSFR="3";
                break;
            case R.id.butSFR4:
                setBackDrawable(v,4,R.id.butSFR1,R.id.butSFR2,R.id.butSFR3,R.id.butSFR5);
                butSFR="4";
                break;
            case R.id.butSFR5:
                setBackDrawable(v,5,R.id.butSFR1,R.id.butSFR2,R.id.butSFR3,R.id.butSFR4);
                butSFR="5";
                break;

            case R.id.butIFS1:
                setBackDrawable(v,1,R.id.butIFS2,R.id.butIFS3,R.id.butIFS4,R.id.butIFS5);
                butIFS="1";
                break;
            case R.id.butIFS2:
                setBackDrawable(v,2,R.id.butIFS1,R.id.butIFS3,R.id.butIFS4,R.id.butIFS5);
                butIFS="2";
                break;
            case R.id.butIFS3:
                setBackDrawable(v,3,R.id.butIFS1,R.id.butIFS2,R.id.butIFS4,R.id.butIFS5);
                butIFS="3";
                break;
            case R.id.butIFS4:
                setBackDrawable(v,4,R.id.butIFS1,R.id.butIFS2,R.id.butIFS3,R.id.butIFS5);
                butIFS="4";
                break;
            case R.id.butIFS5:
                setBackDrawable(v,5,R.id.butIFS1,R.id.butIFS2,R.id.butIFS3,R.id.butIFS4);
                butIFS="5";
                break;

            // Battery, Starter and Alternator use the same five-choice mapping. Each keeps its own
            // score field, so answering one does not fill another.
            case R.id.butBattery1:
                setBackDrawable(v,1,R.id.butBattery2,R.id.butBattery3,R.id.butBattery4,R.id.butBattery5);
                butBattery="1";
                break;
            case R.id.butBattery2:
                setBackDrawable(v,2,R.id.butBattery1,R.id.butBattery3,R.id.butBattery4,R.id.butBattery5);
                butBattery="2";
                break;
            case R.id.butBattery3:
                setBackDrawable(v,3,R.id.butBattery1,R.id.butBattery2,R.id.butBattery4,R.id.butBattery5);
                butBattery="3";
                break;
            case R.id.butBattery4:
                setBackDrawable(v,4,R.id.butBattery1,R.id.butBattery2,R.id.butBattery3,R.id.butBattery5);
                butBattery="4";
                break;
            case R.id.butBattery5:
                setBackDrawable(v,5,R.id.butBattery1,R.id.butBattery2,R.id.butBattery3,R.id.butBattery4);
                butBattery="5";
                break;

            case R.id.butStarter1:
                setBackDrawable(v,1,R.id.butStarter2,R.id.butStarter3,R.id.butStarter4,R.id.butStarter5);
                butStarter="1";
                break;
            case R.id.butStarter2:
                setBackDrawable(v,2,R.id.butStarter1,R.id.butStarter3,R.id.butStarter4,R.id.butStarter5);
                butStarter="2";
                break;
            case R.id.butStarter3:
                setBackDrawable(v,3,R.id.butStarter1,R.id.butStarter2,R.id.butStarter4,R.id.butStarter5);
                butStarter="3";
                break;
            case R.id.butStarter4:
                setBackDrawable(v,4,R.id.butStarter1,R.id.butStarter2,R.id.butStarter3,R.id.butStarter5);
                butStarter="4";
                break;
            case R.id.butStarter5:
                setBackDrawable(v,5,R.id.butStarter1,R.id.butStarter2,R.id.butStarter3,R.id.butStarter4);
                butStarter="5";
                break;

            case R.id.butAlternator1:
                setBackDrawable(v,1,R.id.butAlternator2,R.id.butAlternator3,R.id.butAlternator4,R.id.butAlternator5);
                butAlternator="1";
                break;
            case R.id.butAlternator2:
                setBackDrawable(v,2,R.id.butAlternator1,R.id.butAlternator3,R.id.butAlternator4,R.id.butAlternator5);
                butAlternator="2";
                break;
            case R.id.butAlternator3:
                setBackDrawable(v,3,R.id.butAlternator1,R.id.butAlternator2,R.id.butAlternator4,R.id.butAlternator5);
                butAlternator="3";
                break;
            case R.id.butAlternator4:
                setBackDrawable(v,4,R.id.butAlternator1,R.id.butAlternator2,R.id.butAlternator3,R.id.butAlternator5);
                butAlternator="4";
                break;
            case R.id.butAlternator5:
                setBackDrawable(v,5,R.id.butAlternator1,R.id.butAlternator2,R.id.butAlternator3,R.id.butAlternator4);
                butAlternator="5";
                break;

            // HLTL is the last five-button group; the two-button groups follow.
            case R.id.butHLTL1:
                setBackDrawable(v,1,R.id.butHLTL2,R.id.butHLTL3,R.id.butHLTL4,R.id.butHLTL5);
                butHLTL="1";
                break;
            case R.id.butHLTL2:
                setBackDrawable(v,2,R.id.butHLTL1,R.id.butHLTL3,R.id.butHLTL4,R.id.butHLTL5);
                butHLTL="2";
                break;
            case R.id.butHLTL3:
                setBackDrawable(v,3,R.id.butHLTL1,R.id.butHLTL2,R.id.butHLTL4,R.id.butHLTL5);
                butHLTL="3";
                break;
            case R.id.butHLTL4:
                setBackDrawable(v,4,R.id.butHLTL1,R.id.butHLTL2,R.id.butHLTL3,R.id.butHLTL5);
                butHLTL="4";
                break;
            case R.id.butHLTL5:
                setBackDrawable(v,5,R.id.butHLTL1,R.id.butHLTL2,R.id.butHLTL3,R.id.butHLTL4);
                butHLTL="5";
                break;

            // RC, Ins, RP, RT and FC below repeat the ABS pattern, each storing "1" or "2".
            case R.id.butRC1:
                setBackDrawable(v,2,R.id.butRC2,0,0,0);
                butRC="1";
                break;
            case R.id.butRC2:
                setBackDrawable(v,1,R.id.butRC1,0,0,0);
                butRC="2";
                break;

            case R.id.butIns1:
                setBackDrawable(v,2,R.id.butIns2,0,0,0);
                butIns="1";
                break;
            case R.id.butIns2:
                setBackDrawable(v,1,R.id.butIns1,0,0,0);
                butIns="2";
                break;

            case R.id.butRP1:
                setBackDrawable(v,2,R.id.butRP2,0,0,0);
                butRP="1";
                break;
            case R.id.butRP2:
                setBackDrawable(v,1,R.id.butRP1,0,0,0);
                butRP="2";
                break;

            case R.id.butRT1:
                setBackDrawable(v,2,R.id.butRT2,0,0,0);
                butRT="1";
                break;
            case R.id.butRT2:
                setBackDrawable(v,1,R.id.butRT1,0,0,0);
                butRT="2";
                break;

            // Last group in the switch, and its score is also the last one ClickNext checks.
            case R.id.butFC1:
                setBackDrawable(v,2,R.id.butFC2,0,0,0);
                butFC="1";
                break;
            // Tapping butFC2 paints vry_bad, greys butFC1 and stores "2".
            case R.id.butFC2:
                setBackDrawable(v,1,R.id.butFC1,0,0,0);
                butFC="2";
                break;

        }
    }

    /*
    Description--> Checks that every field is rated, then opens the job list
     */

    public void ClickNext(){
        // Passes only when all 29 groups hold a score; otherwise the user gets an alert and stays
        // on this screen. onClick only ever sets nonempty strings and only initView clears them,
        // so a group stays answered once tapped until the view is recreated.
        if(butLB.equals("")||butBF.equals("")||butRH.equals("")||butBRear.equals("")||butBLH.equals("")||butCVF.equals("")||
                butBumF.equals("")||butLLT.equals("")||butOTC.equals("")||butCE.equals("")||butCI.equals("")||butSteering.equals("")
                ||butIP.equals("")||butABS.equals("")||butEF.equals("")||butTF.equals("")||butAxl.equals("")||butCFC.equals("")||butSFR.equals("")
                ||butIFS.equals("")||butBattery.equals("")||butStarter.equals("")||butAlternator.equals("")
                ||butHLTL.equals("")||butRC.equals("")||butIns.equals("")||butRP.equals("")||butRT.equals("")||
                butFC.equals(""))
            Util.alertMessage(getActivity(),"Please enter all fields");
        else{
            // Reached only when every group is answered, and a new MyJobFragment is built on each
            // such tap.
            MyJobFragment frag=new MyJobFragment();

            // Uses the hosting activity's support fragment manager, so this fragment must be
            // attached when Next is tapped.
            FragmentTransaction transaction=getActivity().getSupportFragmentManager().beginTransaction();
            // replace removes the fragment currently in the R.id.frame container and shows the job
            // list there instead.
            transaction.replace(R.id.frame,frag);
            // No addToBackStack call comes before commit, so pressing back afterwards does not
            // return to this step. commit schedules the change rather than running it at once.
            transaction.commit();
        }
    }
}
